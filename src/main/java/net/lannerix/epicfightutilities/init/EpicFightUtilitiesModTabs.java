/*
 * Builds one creative mode tab with CreativeModeTab.builder() and registers it through a
 * DeferredRegister in the "epic_fight_utilities" namespace. The builder is given a translation key
 * for its title and an icon supplier using Items.f_42750_. It also gets a lambda that passes
 * twenty mod items, one by one, to tabData.m_246326_. The lambda looks each item up with get()
 * only when it runs, so the items must be registered first.
 */
package net.lannerix.epicfightutilities.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class EpicFightUtilitiesModTabs {
	/**
	 * Registry key Registries.f_279569_ selects the registry that this tab goes into.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "epic_fight_utilities");
	/**
	 * The tab id becomes epic_fight_utilities:epic_fight_utilities, and m_257652_() at the end
	 * produces the finished tab.
	 */
	public static final RegistryObject<CreativeModeTab> EPIC_FIGHT_UTILITIES = REGISTRY.register("epic_fight_utilities", () -> CreativeModeTab.builder()
			.m_257941_(Component.m_237115_("item_group.epic_fight_utilities.epic_fight_utilities")).m_257737_(() -> new ItemStack(Items.f_42750_)).m_257501_((parameters, tabData) -> {
				// Items are passed in this fixed order, from EXAMPLEAXE through
				// EXECUTE_LUMINIC_BLADE. Adding an item means adding a line here, or it is left
				// out of this tab.
				tabData.m_246326_(EpicFightUtilitiesModItems.EXAMPLEAXE.get());
				tabData.m_246326_(EpicFightUtilitiesModItems.TEST_1.get());
				tabData.m_246326_(EpicFightUtilitiesModItems.EXAMPLESWORD.get());
				tabData.m_246326_(EpicFightUtilitiesModItems.EXAMPLE_GREATSWORD.get());
				tabData.m_246326_(EpicFightUtilitiesModItems.EXAMPLE_DAGGER.get());
				tabData.m_246326_(EpicFightUtilitiesModItems.EXAMPLE_SPEAR.get());
				tabData.m_246326_(EpicFightUtilitiesModItems.EXAMPLE_LONGSWORD.get());
				tabData.m_246326_(EpicFightUtilitiesModItems.EXAMPLE_TACHI.get());
				tabData.m_246326_(EpicFightUtilitiesModItems.EXAMPLEKATANA.get());
				tabData.m_246326_(EpicFightUtilitiesModItems.EXAMPLE_SCYTHE.get());
				tabData.m_246326_(EpicFightUtilitiesModItems.EXAMPLE_GREATAXE.get());
				tabData.m_246326_(EpicFightUtilitiesModItems.EXAMPLE_DUALSWORD.get());
				tabData.m_246326_(EpicFightUtilitiesModItems.EXAMPLE_RAPIER.get());
				tabData.m_246326_(EpicFightUtilitiesModItems.EXAMPLE_RAPIER_2.get());
				tabData.m_246326_(EpicFightUtilitiesModItems.EXAMPLE_YAMATO.get());
				tabData.m_246326_(EpicFightUtilitiesModItems.EXAMPLE_GLOVES.get());
				tabData.m_246326_(EpicFightUtilitiesModItems.EXAMPLE_SANJI.get());
				tabData.m_246326_(EpicFightUtilitiesModItems.EXAMPLE_INFERNAL.get());
				tabData.m_246326_(EpicFightUtilitiesModItems.EXAMPLE_GREATSWORD_2.get());
				tabData.m_246326_(EpicFightUtilitiesModItems.EXECUTE_LUMINIC_BLADE.get());
			}).m_257652_());
}

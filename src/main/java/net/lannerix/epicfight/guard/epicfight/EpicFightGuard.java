/*
 * Gives seven of this mod's weapon categories an icon and guard behaviour in Epic Fight's guard
 * skill. regIcon handles the icon event. buildSkillEvent checks that EpicFightSkills.GUARD has
 * been created and that its own flag is unset, then reflectively opens that GuardSkill instance's
 * guardMotions, guardBreakMotions and advancedGuardMotions maps and adds entries keyed by
 * category. Every value is a BiFunction of the item capability and player patch that is evaluated
 * at guard time. The flag it shares with no other class keeps the patch from being repeated after
 * the first attempt.
 */
package net.lannerix.epicfight.guard.epicfight;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegisterEvent;
import net.lannerix.epicfight.world.capabilities.item.UtilitiesWeaponCategories;
import net.lannerix.epicfightutilities.init.EpicFightUtilitiesModItems;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.client.forgeevent.WeaponCategoryIconRegisterEvent;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.EpicFightSkills;
import yesman.epicfight.skill.guard.GuardSkill;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

/**
 * Registering on the mod bus is what delivers WeaponCategoryIconRegisterEvent to the annotated
 * regIcon below.
 */
@Mod.EventBusSubscriber(modid = "epic_fight_utilities", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EpicFightGuard {

    public static void registerEFGuards(Event event) {
    }

    @SubscribeEvent
    public static void regIcon(WeaponCategoryIconRegisterEvent event) {
        // The icon for each category is a new stack of a matching example item; the RegistryObject
        // .get() calls need item registration to have finished.
        event.registerCategory(UtilitiesWeaponCategories.EFU_AXE, new ItemStack(EpicFightUtilitiesModItems.EXAMPLEAXE.get()));
        event.registerCategory(UtilitiesWeaponCategories.EFU_GREATSWORD, new ItemStack(EpicFightUtilitiesModItems.EXAMPLE_GREATSWORD.get()));
        event.registerCategory(UtilitiesWeaponCategories.EFU_KATANA, new ItemStack(EpicFightUtilitiesModItems.EXAMPLEKATANA.get()));
        event.registerCategory(UtilitiesWeaponCategories.EFU_LONGSWORD, new ItemStack(EpicFightUtilitiesModItems.EXAMPLE_LONGSWORD.get()));
        event.registerCategory(UtilitiesWeaponCategories.EFU_SPEAR, new ItemStack(EpicFightUtilitiesModItems.EXAMPLE_SPEAR.get()));
        event.registerCategory(UtilitiesWeaponCategories.EFU_SWORD, new ItemStack(EpicFightUtilitiesModItems.EXAMPLESWORD.get()));
        event.registerCategory(UtilitiesWeaponCategories.EFU_TACHI, new ItemStack(EpicFightUtilitiesModItems.EXAMPLE_TACHI.get()));
    }

    /**
     * Becomes true after the first patch attempt, whatever its outcome; being public and static,
     * other code can read or reset it.
     */
    public static boolean IsEFGuarded = false;

    /**
     * The event parameter is unused; the method decides whether to run purely from GUARD and the
     * flag.
     */
    public static void buildSkillEvent(RegisterEvent event){
        // A null GUARD returns early without touching the flag, leaving a later call free to try
        // again.
        if(EpicFightSkills.GUARD == null){
            return;
        }else if(IsEFGuarded){
            return;
        }else{
            try{
                executeReflectionOnGuard();
            }catch(Exception e){
                e.printStackTrace();
            }
            // Reached whether or not the patch worked, since executeReflectionOnGuard handles its
            // own exceptions, so the patch is attempted only once.
            IsEFGuarded = true;
        }
    }

    private static void executeReflectionOnGuard() {
        System.out.println("[Epic Fight - Utilities] Intentando Ejecutar Reflexion para [EF]");
        try {
            // Reflexión para acceder a los campos de movimientos de guardia
            Field guardMotionsField = GuardSkill.class.getDeclaredField("guardMotions");
            Field guardBreakMotionsField = GuardSkill.class.getDeclaredField("guardBreakMotions");
            Field advancedGuardMotionsField = GuardSkill.class.getDeclaredField("advancedGuardMotions");

            // Hacemos los campos accesibles
            guardMotionsField.setAccessible(true);
            guardBreakMotionsField.setAccessible(true);
            advancedGuardMotionsField.setAccessible(true);

            System.out.println("[Epic Fight - Utilities] Se ha accedido a los campos protegidos, 'guardMotion, guardBreakMotions y advancedGuardMotions'");

            // Accedemos a los mapas originales
            Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> guardMotions = (Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>>) guardMotionsField.get(EpicFightSkills.GUARD);
            Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> guardBreakMotions = (Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>>) guardBreakMotionsField.get(EpicFightSkills.GUARD);
            Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> advancedGuardMotions = (Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>>) advancedGuardMotionsField.get(EpicFightSkills.GUARD);

            // The axe gets all three entries, each returning a constant animation regardless of
            // item or player.
            guardMotions.put(UtilitiesWeaponCategories.EFU_AXE, (item, player) -> Animations.SWORD_GUARD_HIT);
            guardBreakMotions.put(UtilitiesWeaponCategories.EFU_AXE, (item, player) -> Animations.BIPED_COMMON_NEUTRALIZED);
            advancedGuardMotions.put(UtilitiesWeaponCategories.EFU_AXE, (item, player) -> new StaticAnimation[] { Animations.SWORD_GUARD_HIT });

            // GREATSWORD
            guardMotions.put(UtilitiesWeaponCategories.EFU_GREATSWORD, (item, player) -> Animations.GREATSWORD_GUARD_HIT);
            guardBreakMotions.put(UtilitiesWeaponCategories.EFU_GREATSWORD, (item, player) -> Animations.GREATSWORD_GUARD_BREAK);

            // KATANA
            guardMotions.put(UtilitiesWeaponCategories.EFU_KATANA, (item, player) -> Animations.UCHIGATANA_GUARD_HIT);
            guardBreakMotions.put(UtilitiesWeaponCategories.EFU_KATANA, (item, player) -> Animations.BIPED_COMMON_NEUTRALIZED);
            advancedGuardMotions.put(UtilitiesWeaponCategories.EFU_KATANA, (item, player) -> new StaticAnimation[] { Animations.SWORD_GUARD_HIT });

            // LONGSWORD
            guardMotions.put(UtilitiesWeaponCategories.EFU_LONGSWORD, (item, player) -> Animations.LONGSWORD_GUARD_HIT);
            guardBreakMotions.put(UtilitiesWeaponCategories.EFU_LONGSWORD, (item, player) -> Animations.BIPED_COMMON_NEUTRALIZED);
            advancedGuardMotions.put(UtilitiesWeaponCategories.EFU_LONGSWORD, (item, player) -> new StaticAnimation[] { Animations.LONGSWORD_GUARD_HIT });

            // SPEAR
            guardMotions.put(UtilitiesWeaponCategories.EFU_SPEAR, (item, player) -> item.getStyle(player) == CapabilityItem.Styles.TWO_HAND ? Animations.SPEAR_GUARD_HIT : null);
            guardBreakMotions.put(UtilitiesWeaponCategories.EFU_SPEAR, (item, player) -> Animations.BIPED_COMMON_NEUTRALIZED);

            // SWORD
            guardMotions.put(UtilitiesWeaponCategories.EFU_SWORD, (item, player) -> item.getStyle(player) == CapabilityItem.Styles.TWO_HAND ? Animations.SWORD_DUAL_GUARD_HIT : Animations.SWORD_GUARD_HIT);
            guardBreakMotions.put(UtilitiesWeaponCategories.EFU_SWORD, (item, player) -> Animations.BIPED_COMMON_NEUTRALIZED);
            // Each call builds a new one-element array holding the single advanced guard
            // animation.
            advancedGuardMotions.put(UtilitiesWeaponCategories.EFU_SWORD, (item, player) -> new StaticAnimation[] { Animations.SWORD_GUARD_HIT });

            // TACHI
            guardMotions.put(UtilitiesWeaponCategories.EFU_TACHI, (item, player) -> Animations.LONGSWORD_GUARD_HIT);
            guardBreakMotions.put(UtilitiesWeaponCategories.EFU_TACHI, (item, player) -> Animations.BIPED_COMMON_NEUTRALIZED);
            advancedGuardMotions.put(UtilitiesWeaponCategories.EFU_TACHI, (item, player) -> new StaticAnimation[] { Animations.LONGSWORD_GUARD_HIT });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Printed outside the try, so it also appears after a caught exception.
        System.out.println("[Epic Fight - Utilities] Se aplico la Skill 'Guard' sobre [EF]");

    }

    // Métodos auxiliares para reutilizar código
    private static void registerAnimation(Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> map,
                                          WeaponCategory category,
                                          StaticAnimation animation) {
        // Captures the given animation in a lambda that ignores both arguments and always returns
        // it; Map.put replaces any previous entry for the category.
        map.put(category, (item, player) -> animation);
    }

    private static void registerAdvancedAnimation(Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> map,
                                                  WeaponCategory category,
                                                  StaticAnimation animation) {
        // Array variant of registerAnimation, for maps whose functions return StaticAnimation
        // arrays.
        map.put(category, (item, player) -> new StaticAnimation[] { animation });
    }
}

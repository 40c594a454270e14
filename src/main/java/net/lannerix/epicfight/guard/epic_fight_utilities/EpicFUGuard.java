/*
 * Gives six of the mod's weapon categories an icon and guard behaviour. The icon listener maps
 * each category to an item stack for display. The guard path starts in buildSkillEvent: once the
 * GUARD skill exists and a static flag is still false, it reflects into that skill's animation
 * maps. For each category it inserts functions that return a guard-hit animation and a guard-break
 * animation, plus, for some categories, an array for the advanced map. The flag is then set so
 * later calls return at once, and reflection exceptions are printed and swallowed either way.
 */
package net.lannerix.epicfight.guard.epic_fight_utilities;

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

@Mod.EventBusSubscriber(modid = "epic_fight_utilities", bus = Mod.EventBusSubscriber.Bus.MOD)
public class EpicFUGuard {

    public static void registerEFUGuard(final Event event) {}

    // ----------------------------------------------------------------------------
    // Añadir los Icons exclusivamente para la UI en la barra de armas del escudo
    // ----------------------------------------------------------------------------
    @SubscribeEvent
    public static void regIcon(WeaponCategoryIconRegisterEvent event) {
        // Each registerCategory pairs a category with an item stack shown as its icon. No null
        // check precedes the get() calls, so every item holder must be non-null and registered
        // before this event fires.
        event.registerCategory(UtilitiesWeaponCategories.EFU_GREATSWORD_SLOT, new ItemStack(EpicFightUtilitiesModItems.EXAMPLE_GREATSWORD.get()));
        // The special slot takes the katana item as its icon, matching the katana animations it
        // receives in the guard maps below.
        event.registerCategory(UtilitiesWeaponCategories.EFU_SPECIAL_SLOT, new ItemStack(EpicFightUtilitiesModItems.EXAMPLEKATANA.get()));
        event.registerCategory(UtilitiesWeaponCategories.EFU_LONGSWORD_SLOT, new ItemStack(EpicFightUtilitiesModItems.EXAMPLE_LONGSWORD.get()));
        event.registerCategory(UtilitiesWeaponCategories.EFU_SPEAR_SLOT, new ItemStack(EpicFightUtilitiesModItems.EXAMPLE_SPEAR.get()));
        event.registerCategory(UtilitiesWeaponCategories.EFU_SWORD_SLOT, new ItemStack(EpicFightUtilitiesModItems.EXAMPLESWORD.get()));
        event.registerCategory(UtilitiesWeaponCategories.EFU_TACHI_SLOT, new ItemStack(EpicFightUtilitiesModItems.EXAMPLE_TACHI.get()));
    }

    // ----------------------------------------------------------------------------
    // Sección del Guard
    // ----------------------------------------------------------------------------
    // 1. Evita que la reflexión se aplique más de una vez
    public static boolean IsEFUGuarded = false;

    public static void buildSkillEvent(RegisterEvent event) {
        // Leaves the flag unset while GUARD is null, so a later call can still apply the edit.
        if (EpicFightSkills.GUARD == null) return;

        // 2. Verifica si ya fue aplicado
        if (IsEFUGuarded) return;

        // executeReflectionOnGuard catches its own exceptions, so this outer catch sees only
        // exceptions thrown outside that inner block.
        try {
            // Reflexión: aplicación del método
            executeReflectionOnGuard();
        } catch (Exception e) {
            // Whether or not this catch runs, the flag below is still set.
            e.printStackTrace();
        }

        // 3. Marca como ejecutado para evitar repeticiones
        IsEFUGuarded = true;
    }

    /**
     * All reads and puts share one try, so a failure at any step stops the steps after it.
     */
    private static void executeReflectionOnGuard() {
        System.out.println("[Epic Fight - Utilities] Intentando Ejecutar Reflexion para [EFU]");

        try {
            /**
             * Estas operaciones de reflexión buscan acceder a los campos privados del GuardSkill
             * que poseen los mapas de animaciones de {@link yesman.epicfight.skill.guard.GuardSkill}
             */
            Field guardMotionsField = GuardSkill.class.getDeclaredField("guardMotions");
            // getDeclaredField looks only at fields declared by GuardSkill, not inherited ones,
            // and throws NoSuchFieldException for an unknown name.
            Field guardBreakMotionsField = GuardSkill.class.getDeclaredField("guardBreakMotions");
            Field advancedGuardMotionsField = GuardSkill.class.getDeclaredField("advancedGuardMotions");

            // Haz los campos accesibles
            guardMotionsField.setAccessible(true);
            // Without setAccessible(true), Field.get would throw IllegalAccessException on fields
            // that are not visible from here.
            guardBreakMotionsField.setAccessible(true);
            advancedGuardMotionsField.setAccessible(true);
            // Printed only if all three fields were found and made accessible.
            System.out.println("[Epic Fight - Utilities] Se ha accedido a los campos protegidos, 'guardMotion, guardBreakMotions y advancedGuardMotions'");

            // Obtén las referencias a los mapas ya inicializados
            Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> guardMotions = (Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>>) guardMotionsField.get(EpicFightSkills.GUARD);
            // These reads return the live maps of the GUARD instance, so puts into them change how
            // that skill resolves animations. The casts are unchecked.
            Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> guardBreakMotions = (Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>>) guardBreakMotionsField.get(EpicFightSkills.GUARD);
            // This map holds functions that return a StaticAnimation array rather than a single
            // animation.
            Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> advancedGuardMotions = (Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>>) advancedGuardMotionsField.get(EpicFightSkills.GUARD);

            // --------------------------------------------------------------------------------------------------
            // Añadir animaciones a los mapas existentes
            // --------------------------------------------------------------------------------------------------
            // ------------------- Se aplica el ´Guard´ sobre el greatsword -------------------
            guardMotions.put(UtilitiesWeaponCategories.EFU_GREATSWORD_SLOT, (item, player) -> Animations.GREATSWORD_GUARD_HIT);
            // Both greatsword functions ignore item and player. No advanced entry is added for
            // this category.
            guardBreakMotions.put(UtilitiesWeaponCategories.EFU_GREATSWORD_SLOT, (item, player) -> Animations.GREATSWORD_GUARD_BREAK);
            // ---------------------------------------------------------------------------
            // ------------------- Se aplica el ´Guard´ sobre la katana -------------------
            guardMotions.put(UtilitiesWeaponCategories.EFU_SPECIAL_SLOT, (item, player) -> Animations.UCHIGATANA_GUARD_HIT);
            // The katana's break plays BIPED_COMMON_NEUTRALIZED. The advanced entry right after
            // wraps SWORD_GUARD_HIT in a one-element array.
            guardBreakMotions.put(UtilitiesWeaponCategories.EFU_SPECIAL_SLOT, (item, player) -> Animations.BIPED_COMMON_NEUTRALIZED);
            // ---------------------------------------------------------------------------
            advancedGuardMotions.put(UtilitiesWeaponCategories.EFU_SPECIAL_SLOT, (item, player) -> new StaticAnimation[]{Animations.SWORD_GUARD_HIT});
            // ---------------------------------------------------------------------------

            // ------------------- Se aplica el ´Guard´ sobre la LongSword -------------------
            guardMotions.put(UtilitiesWeaponCategories.EFU_LONGSWORD_SLOT, (item, player) -> Animations.LONGSWORD_GUARD_HIT);
            // Longsword break uses the same neutralized animation as most categories here.
            guardBreakMotions.put(UtilitiesWeaponCategories.EFU_LONGSWORD_SLOT, (item, player) -> Animations.BIPED_COMMON_NEUTRALIZED);
            // The advanced entry reuses the longsword's normal guard-hit animation as its only
            // element.
            advancedGuardMotions.put(UtilitiesWeaponCategories.EFU_LONGSWORD_SLOT, (item, player) -> new StaticAnimation[]{Animations.LONGSWORD_GUARD_HIT});
            // ---------------------------------------------------------------------------

            // ------------------- Se aplica el ´Guard´ sobre las Espada, Tachi y Spear -------------------
            guardMotions.put(UtilitiesWeaponCategories.EFU_SPEAR_SLOT, (item, player) -> (item.getStyle(player) == CapabilityItem.Styles.TWO_HAND) ? Animations.SPEAR_GUARD_HIT : null);
            // The spear hit entry above returns SPEAR_GUARD_HIT only for TWO_HAND style. For
            // example, any other style makes it return null. The spear gets no advanced entry.
            guardBreakMotions.put(UtilitiesWeaponCategories.EFU_SPEAR_SLOT, (item, player) -> Animations.BIPED_COMMON_NEUTRALIZED);
            // ---------------------------------------------------------------------------
            guardMotions.put(UtilitiesWeaponCategories.EFU_SWORD_SLOT, (item, player) -> (item.getStyle(player) == CapabilityItem.Styles.TWO_HAND) ? Animations.SWORD_DUAL_GUARD_HIT : Animations.SWORD_GUARD_HIT);
            // The sword hit entry above picks SWORD_DUAL_GUARD_HIT for TWO_HAND style and
            // SWORD_GUARD_HIT otherwise. The break entry ignores style.
            guardBreakMotions.put(UtilitiesWeaponCategories.EFU_SWORD_SLOT, (item, player) -> Animations.BIPED_COMMON_NEUTRALIZED);
            // Advanced sword guard always gives SWORD_GUARD_HIT, whatever style picked the normal
            // hit.
            advancedGuardMotions.put(UtilitiesWeaponCategories.EFU_SWORD_SLOT, (item, player) -> new StaticAnimation[]{Animations.SWORD_GUARD_HIT});
            // ---------------------------------------------------------------------------
            guardMotions.put(UtilitiesWeaponCategories.EFU_TACHI_SLOT, (item, player) -> Animations.LONGSWORD_GUARD_HIT);
            // Tachi uses the longsword guard-hit animation and the neutralized break, the same
            // pairing as the longsword slot.
            guardBreakMotions.put(UtilitiesWeaponCategories.EFU_TACHI_SLOT, (item, player) -> Animations.BIPED_COMMON_NEUTRALIZED);
            // As with the longsword, the one advanced element is LONGSWORD_GUARD_HIT.
            advancedGuardMotions.put(UtilitiesWeaponCategories.EFU_TACHI_SLOT, (item, player) -> new StaticAnimation[]{Animations.LONGSWORD_GUARD_HIT});
            // ---------------------------------------------------------------------------

        } catch (Exception e) {
            // An exception partway leaves categories put before it in the maps and skips all later
            // ones.
            e.printStackTrace();
        }

        // Outside the try, so this prints after a failure as well.
        System.out.println("[Epic Fight - Utilities] Se aplico la Skill 'Guard' sobre [EFU]");
    }

    // Métodos Auxiliares que pueden simplificar el manejo (seteo) de las animaciones
    private static void registerAnimation(Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> map, WeaponCategory category, StaticAnimation animation) {
        // Builds a function that ignores item and player and returns the fixed animation, the same
        // form as the plain entries above.
        map.put(category, (item, player) -> animation);
    }

    /**
     * Same map signature as the helper above, but used for the array-valued form.
     */
    private static void registerAdvancedAnimation(Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> map, WeaponCategory category, StaticAnimation animation) {
        // Wraps the animation in a one-element array, as the advanced entries in this class do.
        map.put(category, (item, player) -> new StaticAnimation[]{animation});
    }
}

/*
 * Gives the dual greatsword weapon category guard support through two mod-bus listeners. One
 * registers an item stack as the category's icon. The other runs on registry events and uses
 * reflection to reach the animation maps held by the GUARD skill instance, adding functions that
 * choose the guard-hit and guard-break animations for this category. A public static flag, shared
 * across calls, keeps the map edit to a single run once GUARD has been set.
 */
package net.lannerix.epicfight.guard.efds;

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
public class DualGSGuard {

    public static void registerDSGuard(final Event event) {}

    // ----------------------------------------------------------------------------
    // Añadir los Icons exclusivamente para la UI en la barra de armas del escudo
    // ----------------------------------------------------------------------------
    @SubscribeEvent
    public static void regIcon(WeaponCategoryIconRegisterEvent event) {
        System.out.println("[Epic Fight - Utilities] Intentando cargar un item stack");

        // Asegúrate de que los items están registrados antes de llamarlos
        if (EpicFightUtilitiesModItems.EXAMPLE_GREATSWORD_2 == null) {
            // The exception is not caught here, so it propagates out of the icon listener, unlike
            // failures in the guard section below.
            throw new IllegalStateException("EXAMPLE_GREATSWORD_2 no está registrado.");
        }

        // The icon is built by calling get() on the item holder, so the item must already be
        // registered when this event fires.
        event.registerCategory(UtilitiesWeaponCategories.EFU_DUAL_GREATSWORD,
                new ItemStack(EpicFightUtilitiesModItems.EXAMPLE_GREATSWORD_2.get()));
    }

    // ----------------------------------------------------------------------------
    // Sección del Guard
    // ----------------------------------------------------------------------------

    public static boolean IsDGSGuarded = false;

    /**
     * RegisterEvent fires once per registry, so this listener is called many times; the checks
     * below decide which call does the work.
     */
    @SubscribeEvent
    public static void buildSkillEvent(RegisterEvent event) {
        // Returns before the flag is set, so a later RegisterEvent can still apply the edit once
        // GUARD is no longer null.
        if (EpicFightSkills.GUARD == null) return;

        if (IsDGSGuarded) return;

        try {
            // Reflexión sobre los mapas del GuardSkill
            executeReflectionOnGuard();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The flag is set even when the reflection failed, so a failed edit is not retried on
        // later registry events.
        IsDGSGuarded = true;
    }

    /**
     * Wraps all of its work in its own try, so the caller's catch is reached only by exceptions
     * thrown outside that block.
     */
    private static void executeReflectionOnGuard() {
        System.out.println("[Epic Fight - Utilities] Intentando Ejecutar Reflexion para [DGS]");

        try {
            /**
             * Estas operaciones de reflexión buscan acceder a los campos privados del GuardSkill
             * que poseen los mapas de animaciones de {@link yesman.epicfight.skill.guard.GuardSkill}
             */
            Field guardMotionsField = GuardSkill.class.getDeclaredField("guardMotions");
            // getDeclaredField sees only fields declared by GuardSkill itself. If any name is
            // absent it throws NoSuchFieldException before any map is touched.
            Field guardBreakMotionsField = GuardSkill.class.getDeclaredField("guardBreakMotions");
            Field advancedGuardMotionsField = GuardSkill.class.getDeclaredField("advancedGuardMotions");

            // Haz los campos accesibles
            guardMotionsField.setAccessible(true);
            // setAccessible(true) lets Field.get read these fields despite their access modifiers.
            guardBreakMotionsField.setAccessible(true);
            advancedGuardMotionsField.setAccessible(true);
            System.out.println("[Epic Fight - Utilities] Se ha accedido a los campos protegidos, 'guardMotion, guardBreakMotions y advancedGuardMotions'");

            // Obtén las referencias a los mapas ya inicializados
            Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> guardMotions = (Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>>) guardMotionsField.get(EpicFightSkills.GUARD);
            // Field.get reads the instance fields of the EpicFightSkills.GUARD object, so the puts
            // below change the maps that this skill instance holds. The generic cast is unchecked
            // and is not verified at runtime.
            Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> guardBreakMotions = (Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>>) guardBreakMotionsField.get(EpicFightSkills.GUARD);
            Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> advancedGuardMotions = (Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>>) advancedGuardMotionsField.get(EpicFightSkills.GUARD);

            // ------------------- Se aplica el ´Guard´ sobre la doble greatsword -------------------
            // Añadir animaciones a los mapas existentes

            // **** GUARD COMPLETO ****
            guardMotions.put(UtilitiesWeaponCategories.EFU_DUAL_GREATSWORD,
                    (item, player) ->
                            (item.getStyle(player) == CapabilityItem.Styles.TWO_HAND) ? Animations.SWORD_DUAL_GUARD_HIT : Animations.GREATSWORD_GUARD_HIT);

            // The guard-hit entry just above returns SWORD_DUAL_GUARD_HIT when the item's style
            // for that player is TWO_HAND, and GREATSWORD_GUARD_HIT for any other style. This
            // break entry ignores both arguments. Each put replaces any earlier entry for the
            // category.
            guardBreakMotions.put(UtilitiesWeaponCategories.EFU_DUAL_GREATSWORD,
                    (item, player) -> Animations.GREATSWORD_GUARD_BREAK);

        } catch (Exception e) {
            // An exception here skips the remaining puts, but entries already added stay in the
            // maps.
            e.printStackTrace();
        }
        // Sits outside the try, so it prints even when the edit failed.
        System.out.println("[Epic Fight - Utilities] Se aplico la Skill 'Guard' sobre [DGS]");
    } // ---------------------------------------------------------------------------


    // Métodos Auxiliares que pueden simplificar el manejo (seteo) de las animaciones
    private static void registerAnimation(Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> map, WeaponCategory category, StaticAnimation animation) {
        // Stores a function that ignores the item and player and always returns the given
        // animation.
        map.put(category, (item, player) -> animation);
    }

    private static void registerAdvancedAnimation(Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> map, WeaponCategory category, StaticAnimation animation) {
        // Same as above, but the result is a one-element array, the shape used for advanced guard
        // entries.
        map.put(category, (item, player) -> new StaticAnimation[]{animation});
    }
    // ---------------------------------------------------------------------------
}

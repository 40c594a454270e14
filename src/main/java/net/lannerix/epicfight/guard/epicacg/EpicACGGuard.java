/*
 * Gives four of this mod's weapon categories an item icon and guard behaviour in Epic Fight's
 * guard skill. regIcon answers the icon event. buildSkillEvent, once EpicFightSkills.GUARD exists,
 * uses reflection to insert one entry per category into that skill instance's three motion maps.
 * Each entry is a function of the held item's capability and the player patch, run when a guard
 * happens, that returns the animation to use. A static flag stops the patching from running again
 * once it has been attempted.
 */
package net.lannerix.epicfight.guard.epicacg;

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
public class EpicACGGuard {

    public static void registerACGGuards(Event event) {
    }

    @SubscribeEvent
    public static void regIcon(WeaponCategoryIconRegisterEvent event) {
        // Each call pairs a category with a new ItemStack of one example item, and .get() resolves
        // the registered item, so items must already be registered.
        event.registerCategory(UtilitiesWeaponCategories.EFU_SAO_GREATAXE, new ItemStack(EpicFightUtilitiesModItems.EXAMPLE_GREATAXE.get()));
        event.registerCategory(UtilitiesWeaponCategories.EFU_SAO_RAPIER, new ItemStack(EpicFightUtilitiesModItems.EXAMPLE_RAPIER.get()));
        event.registerCategory(UtilitiesWeaponCategories.EFU_SAO_DUAL_SWORD, new ItemStack(EpicFightUtilitiesModItems.EXAMPLE_DUALSWORD.get()));
        event.registerCategory(UtilitiesWeaponCategories.EFU_BATTLE_SCYTHE, new ItemStack(EpicFightUtilitiesModItems.EXAMPLE_SCYTHE.get()));
    }

    /**
     * Public and mutable, and set by buildSkillEvent after the first patch attempt.
     */
    public static boolean IsACGGuarded = false;

    /**
     * The RegisterEvent argument is never read, so any registry event can trigger the checks
     * below.
     */
    public static void buildSkillEvent(RegisterEvent event){
        // The flag stays unset here, so a later call can still patch once the skill exists.
        if(EpicFightSkills.GUARD == null){
            return;
        }else if(IsACGGuarded){
            return;
        }else{
            try{
                executeReflectionOnGuard();
            }catch(Exception e){
                e.printStackTrace();
            }
            // Set even when reflection failed, because executeReflectionOnGuard catches its own
            // exceptions, so a failed patch is not retried.
            IsACGGuarded = true;
        }
    }

    private static void executeReflectionOnGuard() {
        System.out.println("[Epic Fight - Utilities] Intentando Ejecutar Reflexion para [ACG]");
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

            // Registrar nuevas entradas para cada categoría de arma

            // GREATAXE
            guardMotions.put(UtilitiesWeaponCategories.EFU_SAO_GREATAXE, (item, player) -> Animations.GREATSWORD_GUARD_HIT);
            guardBreakMotions.put(UtilitiesWeaponCategories.EFU_SAO_GREATAXE, (item, player) -> Animations.GREATSWORD_GUARD_BREAK);

            // RAPIER
            guardMotions.put(UtilitiesWeaponCategories.EFU_SAO_RAPIER, (item, player) -> Animations.LONGSWORD_GUARD_HIT);
            guardBreakMotions.put(UtilitiesWeaponCategories.EFU_SAO_RAPIER, (item, player) -> Animations.BIPED_COMMON_NEUTRALIZED);
            // Advanced entries return a one-element StaticAnimation array, built anew on each
            // call.
            advancedGuardMotions.put(UtilitiesWeaponCategories.EFU_SAO_RAPIER, (item, player) -> new StaticAnimation[] { Animations.LONGSWORD_GUARD_HIT });

            // DUAL_SWORD
            guardMotions.put(UtilitiesWeaponCategories.EFU_SAO_DUAL_SWORD, (item, player) -> item.getStyle(player) == CapabilityItem.Styles.TWO_HAND ? Animations.SWORD_DUAL_GUARD_HIT : Animations.SWORD_GUARD_HIT);
            guardBreakMotions.put(UtilitiesWeaponCategories.EFU_SAO_DUAL_SWORD, (item, player) -> Animations.BIPED_COMMON_NEUTRALIZED);
            advancedGuardMotions.put(UtilitiesWeaponCategories.EFU_SAO_DUAL_SWORD, (item, player) -> new StaticAnimation[] { Animations.SWORD_GUARD_HIT });

            // BATTLE_SCYTHE
            guardMotions.put(UtilitiesWeaponCategories.EFU_BATTLE_SCYTHE, (item, player) -> Animations.LONGSWORD_GUARD_HIT);
            guardBreakMotions.put(UtilitiesWeaponCategories.EFU_BATTLE_SCYTHE, (item, player) -> Animations.BIPED_COMMON_NEUTRALIZED);
            advancedGuardMotions.put(UtilitiesWeaponCategories.EFU_BATTLE_SCYTHE, (item, player) -> new StaticAnimation[] { Animations.LONGSWORD_GUARD_HIT });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Printed after the try block, so it appears even when an exception was caught.
        System.out.println("[Epic Fight - Utilities] Se aplico la Skill 'Guard' sobre [ACG]");

    }

    // Métodos auxiliares para reutilizar código
    private static void registerAnimation(Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> map,
                                          WeaponCategory category,
                                          StaticAnimation animation) {
        // Wraps a fixed animation in a function that ignores item and player, the same shape as
        // the inline entries above.
        map.put(category, (item, player) -> animation);
    }

    private static void registerAdvancedAnimation(Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> map,
                                                  WeaponCategory category,
                                                  StaticAnimation animation) {
        // Same as registerAnimation, but returns a single-element array as the advanced map
        // expects.
        map.put(category, (item, player) -> new StaticAnimation[] { animation });
    }
}

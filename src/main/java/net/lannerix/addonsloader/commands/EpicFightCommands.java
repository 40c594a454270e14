/*
 * Registers, when Forge fires the command registration event, one Brigadier tree rooted at
 * "epicfight utilities" with two branches: clear with cache, resourcepack and both, and addons
 * with list, rebuild and build. Each leaf passes its two path words as strings to
 * EpicFightExecute, which switches on the last word, so the literal names here must match the case
 * labels there. The requires predicate on clear gates all three of its children at once. Under
 * addons only rebuild and build carry one, so list is reachable by any source.
 */
package net.lannerix.addonsloader.commands;

import net.minecraft.commands.Commands;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EpicFightCommands {

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent e) {
        // The whole tree is registered in a single call and contains no argument nodes, so each
        // executes lambda gets only the context and its action is fixed by which literal path
        // matched, e.g. "/epicfight utilities addons build" arrives as ("addons", "build").
        e.getDispatcher().register(
                Commands.m_82127_("epicfight")
                        .then(
                                Commands.m_82127_("utilities")
                                        .then(
                                                Commands.m_82127_("clear") // Nodo principal "clear"
                                                        .requires(source -> source.m_6761_(2)) // Solo operadores
                                                        .then(
                                                                Commands.m_82127_("cache") // Subcomando "cache"
                                                                        .executes(arguments -> EpicFightExecute.runEpicFightCommand(arguments, "clear", "cache"))
                                                        )
                                                        .then(
                                                                Commands.m_82127_("resourcepack") // Subcomando "resourcepack"
                                                                        .executes(arguments -> EpicFightExecute.runEpicFightCommand(arguments, "clear", "resourcepack"))
                                                        )
                                                        .then(
                                                                Commands.m_82127_("both") // Subcomando "both"
                                                                        .executes(arguments -> EpicFightExecute.runEpicFightCommand(arguments, "clear", "both"))
                                                        )
                                        )
                                        .then(
                                                Commands.m_82127_("addons") // Nodo principal "addons"
                                                        .then(
                                                                Commands.m_82127_("list") // Subcomando "list"
                                                                        .executes(arguments -> EpicFightExecute.runEpicFightAddonsCommand(arguments, "addons", "list"))
                                                        )
                                                        .then(
                                                                Commands.m_82127_("rebuild") // Subcomando "rebuild"
                                                                        .requires(source -> source.m_6761_(2)) // Solo operadores
                                                                        .executes(arguments -> EpicFightExecute.runEpicFightAddonsCommand(arguments, "addons", "rebuild"))
                                                        )
                                                        .then(
                                                                Commands.m_82127_("build") // Subcomando "build"
                                                                        .requires(source -> source.m_6761_(2)) // Solo operadores
                                                                        .executes(arguments -> EpicFightExecute.runEpicFightAddonsCommand(arguments, "addons", "build"))
                                                        )
                                        )
                        )
        );
    }
}

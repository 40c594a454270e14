/*
 * Registers an /epicfight utilities command tree on the Forge event bus. Each leaf calls a static
 * method in EpicFightExecute with fixed strings that name the action. The clear branch and the
 * addons rebuild and build leaves are gated by a requires check of m_6761_(2), while addons list
 * has no such check.
 */
package net.lannerix.epicfightutilities.commands;

import net.minecraft.commands.Commands;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the FORGE bus, so Forge calls the static handler below whenever it fires
 * RegisterCommandsEvent.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EpicFightCommands {

    @SubscribeEvent
    public static void registerCommand(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("epicfight")
                .then(Commands.m_82127_("utilities")
                        .then(Commands.m_82127_("clear")
                                .requires(source -> source.m_6761_(2))
                                .then(Commands.m_82127_("cache")
                                        .executes(arguments -> EpicFightExecute.runEpicFightCommand(arguments, "clear", "cache"))
                                )
                                .then(Commands.m_82127_("resourcepack")
                                        .executes(arguments -> EpicFightExecute.runEpicFightCommand(arguments, "clear", "resourcepack"))
                                )
                                .then(Commands.m_82127_("both")
                                        .executes(arguments -> EpicFightExecute.runEpicFightCommand(arguments, "clear", "both"))
                                )
                        )
                        .then(Commands.m_82127_("addons")  // Manage addons
                                .then(Commands.m_82127_("list")  // List addons
                                        .executes(arguments -> EpicFightExecute.runEpicFightAddonsCommand(arguments, "addons", "list"))
                                )
                                .then(Commands.m_82127_("rebuild")
                                        .requires(source -> source.m_6761_(2))
                                        .executes(arguments -> EpicFightExecute.runEpicFightAddonsCommand(arguments, "addons", "rebuild"))
                                )
                                .then(Commands.m_82127_("build")
                                        .requires(source -> source.m_6761_(2))
                                        .executes(arguments -> EpicFightExecute.runEpicFightAddonsCommand(arguments, "addons", "build"))
                                )
                        )
                )
        );
    }
}

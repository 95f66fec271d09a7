/*
 * Builds the /home command tree and runs its actions as clickable chat output. Every handler first
 * requires source.m_230897_() to be true, then wraps the ServerPlayer in ArchPlayerAccess and goes
 * through the managers in HomeModCommon. Any exception turns into a 0 result with no message. The
 * chat list produces command strings with the name quoted and escaped, and stripQuotes undoes that
 * when those strings come back in. After set, rename and delete, the handlers redraw page 1 of the
 * list.
 */
package ru.raltenix.home.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.HoverEvent;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;

import ru.raltenix.home.ArchPlayerAccess;
import ru.raltenix.home.HomeModCommon;
import ru.raltenix.home.core.data.HomeLocation;

public class HomeCommand {
    /**
     * The list page size. For example, 12 homes give ceil(12 / 5) = 3 pages.
     */
    private static final int HOMES_PER_PAGE = 5;

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The bare /home and /home list both open page 1. The final greedy name argument teleports
        // to a home. In add, dimension is a string() argument, and Brigadier only reads a colon
        // inside quotes, so the id must be quoted, as the share button does. Homes made by add get
        // yaw and pitch 0. In rename, oldName is a single word or quoted string and newName takes
        // the rest of the line. The share branch sends a button unless includeButton is false,
        // while share_coords never sends one.
        dispatcher.register(Commands.m_82127_("home")
            .executes(context -> openChatUi(context, 1))
            .then(Commands.m_82127_("list")
                .executes(context -> openChatUi(context, 1))
                .then(Commands.m_82129_("page", IntegerArgumentType.integer(1))
                    .executes(context -> openChatUi(context, IntegerArgumentType.getInteger(context, "page")))))
            .then(Commands.m_82127_("set")
                .then(Commands.m_82129_("name", StringArgumentType.greedyString())
                    .executes(context -> setHome(context, StringArgumentType.getString(context, "name"), null))))
            .then(Commands.m_82127_("add")
                .then(Commands.m_82129_("dimension", StringArgumentType.string())
                    .then(Commands.m_82129_("x", DoubleArgumentType.doubleArg())
                        .then(Commands.m_82129_("y", DoubleArgumentType.doubleArg())
                            .then(Commands.m_82129_("z", DoubleArgumentType.doubleArg())
                                .then(Commands.m_82129_("name", StringArgumentType.greedyString())
                                    .executes(context -> setHome(context, StringArgumentType.getString(context, "name"), new HomeLocation(StringArgumentType.getString(context, "dimension"),
                                        DoubleArgumentType.getDouble(context, "x"), DoubleArgumentType.getDouble(context, "y"), DoubleArgumentType.getDouble(context, "z"), 0, 0)))))))))
            .then(Commands.m_82127_("del")
                .then(Commands.m_82129_("name", StringArgumentType.greedyString())
                    .executes(context -> delHome(context, StringArgumentType.getString(context, "name")))))
            .then(Commands.m_82127_("rename")
                .then(Commands.m_82129_("oldName", StringArgumentType.string())
                    .then(Commands.m_82129_("newName", StringArgumentType.greedyString())
                        .executes(context -> renameHome(context, StringArgumentType.getString(context, "oldName"), StringArgumentType.getString(context, "newName"))))))
            .then(Commands.m_82127_("share")
                .then(Commands.m_82129_("name", StringArgumentType.string())
                    .executes(context -> shareHome(context, StringArgumentType.getString(context, "name"), null, true))
                    .then(Commands.m_82129_("target", EntityArgument.m_91470_())
                        .executes(context -> shareHome(context, StringArgumentType.getString(context, "name"), EntityArgument.m_91477_(context, "target"), true))
                        .then(Commands.m_82129_("includeButton", BoolArgumentType.bool())
                            .executes(context -> shareHome(context, StringArgumentType.getString(context, "name"), EntityArgument.m_91477_(context, "target"), BoolArgumentType.getBool(context, "includeButton")))))))
            .then(Commands.m_82127_("share_coords")
                .then(Commands.m_82129_("name", StringArgumentType.string())
                    .executes(context -> shareHome(context, StringArgumentType.getString(context, "name"), null, false))
                    .then(Commands.m_82129_("target", EntityArgument.m_91470_())
                        .executes(context -> shareHome(context, StringArgumentType.getString(context, "name"), EntityArgument.m_91477_(context, "target"), false)))))
            .then(Commands.m_82129_("name", StringArgumentType.greedyString())
                .executes(context -> tpHome(context, StringArgumentType.getString(context, "name")))));
    }

    /**
     * Returns 0 with no output when source.m_230897_() is false, and also when anything in the
     * block throws. That includes a null HomeManager before the server has started.
     */
    private static int openChatUi(CommandContext<CommandSourceStack> context, int page) {
        CommandSourceStack source = context.getSource();
        if (!source.m_230897_()) return 0;

        try {
            ServerPlayer player = source.m_81375_();
            var playerAccess = new ArchPlayerAccess(player);
            Map<String, HomeLocation> homesMap = HomeModCommon.getHomeManager().getHomes(playerAccess.getUUID());

            // With no homes there is nothing to page, so only the create prompt is sent. This also
            // avoids totalPages being 0 below.
            if (homesMap.isEmpty()) {
                player.m_5661_(Component.m_237113_("")
                    .m_7220_(Component.m_237113_("[+] Create your first home").m_130940_(ChatFormatting.GREEN)
                        .m_130938_(style -> style.m_131142_(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/home set "))
                            .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237113_("Click to create a home"))))), false);
                return 1;
            }

            // The header's denominator is the default limit from config, whatever limit the
            // manager may apply.
            int limit = HomeModCommon.getConfigManager().getConfig().homes_limit_default;
            List<String> homeNames = new ArrayList<>(homesMap.keySet());
            // A case-insensitive sort keeps the order stable between calls, so page boundaries do
            // not move while the player clicks through.
            homeNames.sort(String::compareToIgnoreCase);

            int totalPages = (int) Math.ceil((double) homeNames.size() / HOMES_PER_PAGE);
            // The page number is clamped into 1..totalPages; the map is non-empty here, so
            // totalPages is at least 1. For example, with 12 homes, page 9 becomes 3, startIndex
            // is 10, endIndex is min(15, 12) = 12, and the page shows entries 11 and 12.
            if (page > totalPages) page = totalPages;
            if (page < 1) page = 1;

            player.m_5661_(Component.m_237113_("=== Your Homes (" + homeNames.size() + "/" + limit + ") ===")
                .m_130940_(ChatFormatting.GOLD), false);

            int startIndex = (page - 1) * HOMES_PER_PAGE;
            int endIndex = Math.min(startIndex + HOMES_PER_PAGE, homeNames.size());

            for (int i = startIndex; i < endIndex; i++) {
                String name = homeNames.get(i);
                // Quote name for command resilience
                String quotedName = "\"" + name.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
                
                Component tpButton = Component.m_237113_("[TP]").m_130940_(ChatFormatting.GREEN)
                    .m_130938_(style -> style.m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/home " + quotedName))
                        .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237113_("Teleport to " + name))));

                // The rename button only suggests the command, ending in a space after the quoted
                // old name, so the player types the new name.
                Component renButton = Component.m_237113_("[Ren]").m_130940_(ChatFormatting.GOLD)
                    .m_130938_(style -> style.m_131142_(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/home rename " + quotedName + " "))
                        .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237113_("Rename " + name))));

                Component delButton = Component.m_237113_("[Del]").m_130940_(ChatFormatting.RED)
                    .m_130938_(style -> style.m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/home del " + quotedName))
                        .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237113_("Delete " + name))));
                        
                Component shareButton = Component.m_237113_("[Share]").m_130940_(ChatFormatting.AQUA)
                    .m_130938_(style -> style.m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/home share " + quotedName))
                        .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237113_("Share " + name + " in chat"))));

                // Numbering uses the global index, so page 2 starts at 6 rather than 1.
                player.m_5661_(Component.m_237113_((i + 1) + ". ").m_130940_(ChatFormatting.GRAY)
                    .m_7220_(Component.m_237113_(name + " ").m_130940_(ChatFormatting.AQUA))
                    .m_7220_(tpButton).m_130946_(" ").m_7220_(renButton).m_130946_(" ").m_7220_(delButton).m_130946_(" ").m_7220_(shareButton), false);
            }

            // A final copy is needed because page was reassigned above, and the click lambdas can
            // only capture effectively final values.
            final int currentPage = page;
            MutableComponent pagination = Component.m_237113_("");
            // Prev appears only after page 1 and Next only before the last page. A single page
            // shows just "Page 1/1".
            if (currentPage > 1) {
                pagination.m_7220_(Component.m_237113_("[< Prev] ").m_130940_(ChatFormatting.YELLOW)
                    .m_130938_(style -> style.m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/home list " + (currentPage - 1)))));
            }
            pagination.m_7220_(Component.m_237113_("Page " + currentPage + "/" + totalPages + " ").m_130940_(ChatFormatting.GRAY));
            if (currentPage < totalPages) {
                pagination.m_7220_(Component.m_237113_("[Next >]").m_130940_(ChatFormatting.YELLOW)
                    .m_130938_(style -> style.m_131142_(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/home list " + (currentPage + 1)))));
            }
            player.m_5661_(pagination, false);

            player.m_5661_(Component.m_237113_("[+] Add new home").m_130940_(ChatFormatting.GREEN)
                .m_130938_(style -> style.m_131142_(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, "/home set "))
                    .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237113_("Click to set a new home")))), false);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Removes one matching pair of outer quotes after trimming and unescapes \", \' and \\. For
     * example, "my \"base\"" becomes my "base". A lone quote or mismatched ends are returned
     * trimmed but otherwise unchanged. Null passes through.
     */
    private static String stripQuotes(String str) {
        // Names from greedy arguments arrive with any quotes the chat buttons added. Names from
        // string() arguments have already been unquoted by Brigadier and pass through here again.
        if (str == null) return null;
        str = str.trim();
        if (str.length() >= 2 && ((str.startsWith("\"") && str.endsWith("\"")) || (str.startsWith("'") && str.endsWith("'")))) {
            return str.substring(1, str.length() - 1).replace("\\\"", "\"").replace("\\'", "'").replace("\\\\", "\\");
        }
        return str;
    }

    /**
     * The location is null for /home set and a built HomeLocation for /home add. The list is
     * redrawn only when the manager reports success. The result is 1 either way, unless an
     * exception occurs.
     */
    private static int setHome(CommandContext<CommandSourceStack> context, String name, HomeLocation location) {
        CommandSourceStack source = context.getSource();
        if (!source.m_230897_()) return 0;
        try {
            var playerAccess = new ArchPlayerAccess(source.m_81375_());
            if (HomeModCommon.getHomeManager().setHome(playerAccess, stripQuotes(name), location)) {
                openChatUi(context, 1);
            }
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * The result of deleteHome is ignored, and the list is always redrawn. After the last home is
     * deleted, that redraw shows the create-first prompt.
     */
    private static int delHome(CommandContext<CommandSourceStack> context, String name) {
        CommandSourceStack source = context.getSource();
        if (!source.m_230897_()) return 0;
        try {
            var playerAccess = new ArchPlayerAccess(source.m_81375_());
            HomeModCommon.getHomeManager().deleteHome(playerAccess, stripQuotes(name));
            openChatUi(context, 1);
            return 1;
        } catch (Exception e) { return 0; }
    }

    private static int renameHome(CommandContext<CommandSourceStack> context, String oldName, String newName) {
        CommandSourceStack source = context.getSource();
        if (!source.m_230897_()) return 0;
        try {
            var playerAccess = new ArchPlayerAccess(source.m_81375_());
            if (HomeModCommon.getHomeManager().renameHome(playerAccess, stripQuotes(oldName), stripQuotes(newName))) {
                openChatUi(context, 1);
            }
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * No list redraw follows a teleport, and the result is 1 whenever no exception is thrown.
     */
    private static int tpHome(CommandContext<CommandSourceStack> context, String name) {
        CommandSourceStack source = context.getSource();
        if (!source.m_230897_()) return 0;
        try {
            var playerAccess = new ArchPlayerAccess(source.m_81375_());
            HomeModCommon.getTeleportManager().teleportToHome(playerAccess, stripQuotes(name));
            return 1;
        } catch (Exception e) { return 0; }
    }

    /**
     * A null targets collection comes from the forms without a target argument. Unlike the other
     * handlers, a missing home returns 0 after a red message.
     */
    private static int shareHome(CommandContext<CommandSourceStack> context, String name, Collection<ServerPlayer> targets, boolean includeButton) {
        CommandSourceStack source = context.getSource();
        if (!source.m_230897_()) return 0;
        try {
            ServerPlayer player = source.m_81375_();
            var playerAccess = new ArchPlayerAccess(player);
            String strippedName = stripQuotes(name);
            HomeLocation loc = HomeModCommon.getHomeManager().getHome(playerAccess.getUUID(), strippedName);
            
            if (loc == null) {
                playerAccess.sendMessage("§cHome '" + strippedName + "' not found!", true);
                return 0;
            }

            // Locale.US keeps the decimal point a dot, so the comma-separated text stays
            // unambiguous. For example, x = 12.34, y = -64, z = 7 gives "12.3, -64.0, 7.0". This
            // rounded text is also what the click copies.
            String coords = String.format(Locale.US, "%.1f, %.1f, %.1f", loc.x, loc.y, loc.z);
            
            MutableComponent msg = Component.m_237113_(player.m_7755_().getString() + " shared home ")
                .m_7220_(Component.m_237113_("'" + strippedName + "': ").m_130940_(ChatFormatting.AQUA))
                .m_7220_(Component.m_237113_("[" + coords + "]").m_130940_(ChatFormatting.GOLD)
                    .m_130938_(style -> style.m_131142_(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, coords))
                        .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237113_("Click to copy coordinates")))));
            
            // The button only suggests the command, so the receiver can edit the name before it
            // runs. Names with spaces work because add takes a greedy string.
            if (includeButton) {
                // %f writes six decimals, so 12.5 becomes 12.500000, and Locale.US makes it a form
                // that DoubleArgumentType reads. The dimension is quoted because add reads it as
                // string(). The home name goes last, unquoted, into the greedy name argument.
                String addCommand = String.format(Locale.US, "/home add \"%s\" %f %f %f %s", loc.dimension, loc.x, loc.y, loc.z, strippedName);
                Component addButton = Component.m_237113_("[Add Home]").m_130940_(ChatFormatting.GREEN)
                    .m_130938_(style -> style.m_131142_(new ClickEvent(ClickEvent.Action.SUGGEST_COMMAND, addCommand))
                        .m_131144_(new HoverEvent(HoverEvent.Action.f_130831_, Component.m_237113_("Click to add this home"))));
                msg.m_7220_(Component.m_237113_(" ")).m_7220_(addButton);
            }
                
            // Each chosen target receives the same message component, and the sender gets a
            // confirmation listing their names.
            if (targets != null && !targets.isEmpty()) {
                List<String> targetNames = new ArrayList<>();
                for (ServerPlayer target : targets) {
                    target.m_5661_(msg, false);
                    targetNames.add(target.m_7755_().getString());
                }
                player.m_5661_(Component.m_237113_("Shared home '" + strippedName + "' with " + String.join(", ", targetNames))
                    .m_130940_(ChatFormatting.GREEN), false);
            } else {
                // With no targets, the message goes once through
                // source.m_81377_().m_6846_().m_240416_ instead of to named players, and no
                // confirmation line is sent.
                source.m_81377_().m_6846_().m_240416_(msg, false);
            }
            return 1;
        } catch (Exception e) { return 0; }
    }
}

// Stand-in game: loads the mod as Fabric Loader does; one player acts a line of standard input at a time.
package standin;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.entity.MannequinEntity;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.entity.ModEntities;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1268;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5617;
import net.minecraft.class_5619;
import net.minecraft.class_746;
import net.minecraft.class_7157;
import net.minecraft.class_7923;
import net.minecraft.class_897;
import net.minecraft.server.MinecraftServer;

public final class StandInGame {
    private static Map<class_1299<?>, class_897<?>> renderers;

    public final class_3218 world = new class_3218();
    public final class_3222 player = new class_3222(world);
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final StringBuilder out = new StringBuilder();

    public StandInGame() {
        if (renderers == null) {
            // Only these four items exist, registered before the mod's entrypoints run; Minecraft
            // registers every vanilla item.
            for (String item : List.of("diamond_helmet", "diamond_boots", "diamond_sword", "stone")) {
                class_2378.method_10230(class_7923.field_41178, new class_2960(item),
                        new class_1792(new class_1792.class_1793().method_7889(item.startsWith("diamond") ? 1 : 64)));
            }
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
            renderers = class_5619.method_32176(new class_5617.class_5618());
        }
        player.method_5814(0, 64, 0);
        world.method_8649(player);
        // This client player shares the server's world object, where Minecraft keeps a separate
        // client world.
        class_310.method_1551().field_1724 = new class_746(world, player.method_5667());
        class_310.method_1551().method_1507(null);
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() { }, class_2170.class_5364.field_25419);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), packet -> ServerPlayNetworking.send(player, packet), new MinecraftServer());
    }

    public static void main(String[] args) throws IOException {
        PrintStream console = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        if (Arrays.asList(args).contains("--datagen")) {
            console.println(datagen());
            return;
        }
        StandInGame game = new StandInGame();
        console.println("joined; see README.md for what to type");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            console.print(game.handle(line));
        }
    }

    public static String datagen() {
        FabricDataGenerator generator = new FabricDataGenerator();
        List<DataGeneratorEntrypoint> entrypoints = FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class);
        entrypoints.forEach(entrypoint -> entrypoint.onInitializeDataGenerator(generator));
        return entrypoints.size() + " datagen entrypoint(s) made " + generator.getPacks().size() + " pack(s)";
    }

    public String handle(String line) {
        out.setLength(0);
        String[] words = line.trim().split("\\s+");
        String action = words[0];
        class_437 screen = class_310.method_1551().field_1755;
        try {
            if (line.trim().startsWith("/")) {
                dispatcher.execute(line.trim().substring(1), new class_2168(message -> say(message.getString()), world, player));
            } else if (action.equals("use") || line.trim().equals("sneak use")) {
                use(action.equals("sneak"));
            } else if (action.equals("give")) {
                class_1792 item = class_7923.field_41178.method_10223(new class_2960(words[1]));
                if (item == null) say("unknown item " + words[1]);
                else {
                    class_1799 stack = new class_1799(item, words.length > 2 ? Integer.parseInt(words[2]) : 1);
                    player.method_31548().method_7394(stack);
                    say(stack.method_7960() ? "given" : "inventory full, " + stack + " left over");
                }
            } else if (action.equals("tp")) {
                player.method_5814(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            } else if (action.equals("tick")) {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    world.method_27909().forEach(class_1297::method_5773);
                }
            } else if (action.equals("look")) {
                look();
            } else if (action.equals("save")) {
                save();
            } else if (action.equals("quickmove")) {
                class_1703 menu = player.field_7512;
                say(menu == null ? "no menu open" : "moved " + menu.method_7601(player, Integer.parseInt(words[1])));
            } else if (screen == null && List.of("screen", "click", "scroll", "close").contains(action)) {
                say("no screen open");
            } else if (action.equals("screen")) {
                class_332 context = new class_332();
                screen.method_25394(context, -1, -1, 0);
                say("[" + screen.method_25440().getString() + "]");
                context.drawn.forEach(this::say);
            } else if (action.equals("click")) {
                if (!screen.method_25402(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0)) say("nothing there");
            } else if (action.equals("scroll")) {
                screen.method_25401(screen.field_22789 / 2.0, screen.field_22790 / 2.0, Double.parseDouble(words[1]));
            } else if (action.equals("close")) {
                screen.method_25419();
            } else {
                say("unknown action: " + line);
            }
        } catch (CommandSyntaxException e) {
            say("error: " + e.getMessage());
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            say("bad arguments: " + line);
        }
        return out.toString();
    }

    private void use(boolean sneaking) {
        class_1297 target = null;
        for (class_1297 entity : world.method_27909()) {
            // Takes the nearest entity closer than 6 blocks (squared distance under 36), whichever
            // way the player faces; Minecraft interacts with the entity under the crosshair.
            if (entity != player && player.method_5858(entity) < 36 && (target == null || player.method_5858(entity) < player.method_5858(target))) {
                target = entity;
            }
        }
        if (target == null) {
            say("nothing within reach");
            return;
        }
        player.method_5660(sneaking);
        say("interact: " + target.method_5688(player, class_1268.field_5808));
        player.method_5660(false);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void look() {
        for (class_1297 entity : world.method_27909()) {
            if (!(entity instanceof MannequinEntity m)) continue;
            class_897 renderer = renderers.get(m.method_5864());
            StringBuilder equipment = new StringBuilder();
            for (int i = 0; i < 5; i++) equipment.append(" | ").append(m.method_6118(MannequinEntity.slotFor(i)));
            say("#" + m.method_5628() + " " + m.method_5476().getString() + " skin=" + m.getSkinName() + " texture=" + renderer.method_3931(m)
                    + " label=" + renderer.method_3921(m) + " ai=" + m.isAiEnabled() + " model=" + m.getAiModelId()
                    + " creator=" + m.getCreatorUuid() + " head, chest, legs, feet, hand" + equipment);
        }
    }

    private void save() {
        for (class_1297 entity : world.method_27909()) {
            if (!(entity instanceof MannequinEntity m)) continue;
            class_2487 nbt = m.method_5647(new class_2487());
            say("#" + m.method_5628() + " " + nbt);
            m.method_31472();
            MannequinEntity loaded = ModEntities.MANNEQUIN.method_5883(world);
            loaded.method_5651(nbt);
            world.method_8649(loaded);
            say("reloaded as #" + loaded.method_5628());
        }
    }

    private void say(String text) {
        out.append(text).append('\n');
    }
}

/*
 * End-to-end tests that drive a StandInGame with text lines such as commands, tp, use, click,
 * scroll, tick and save, then check entities, screens, packets and the skin folder. start builds a
 * fresh game and feeds it the lines in order. skin writes files into the folder the mod itself
 * uses, and removeSkins deletes every file there before each test, so a test sees only the skins
 * it writes. Some tests call the skin cache, the AI manager or the packet classes directly instead
 * of going through the game.
 */
package cn.lanvovik.dabaojian_mannequin_mod_1787567967;

import static org.junit.jupiter.api.Assertions.*;

import cn.lanvovik.dabaojian_mannequin_mod_1787567967.ai.MannequinAIManager;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.ai.MannequinAIModel;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.client.screen.MannequinScreen;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.client.screen.MannequinSkinUploadScreen;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.client.skin.ClientSkinManager;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.client.skin.MannequinSkinCache;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.entity.MannequinEntity;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.entity.ModEntities;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.menu.MannequinMenu;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.menu.ModMenuTypes;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.networking.ModPackets;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.networking.packet.ServerSkinFolderPacket;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.networking.packet.SkinSelectPacket;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.skin.MannequinSkinFolder;
import cn.lanvovik.dabaojian_mannequin_mod_1787567967.skin.ServerSkinManager;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1068;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_2168;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInGame;

class MannequinModTest {
    static final Path SKINS = MannequinSkinFolder.getFolder();
    StandInGame game;

    /**
     * A valid 64×64 PNG whose pixels are all transparent, enough to pass isPng and to decode into
     * a texture.
     */
    static byte[] png() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Parent folders are created first, so paths such as local/mine.png or sub/b.png work.
     */
    static void skin(String path, byte[] bytes) throws IOException {
        Files.createDirectories(SKINS.resolve(path).getParent());
        Files.write(SKINS.resolve(path), bytes);
    }

    @BeforeEach
    void removeSkins() throws IOException {
        // Before the first start the folder may not exist. Only regular files are deleted, so
        // subfolders such as local stay.
        if (!Files.isDirectory(SKINS)) return;
        try (Stream<Path> files = Files.walk(SKINS)) {
            files.filter(Files::isRegularFile).forEach(file -> file.toFile().delete());
        }
    }

    void start(String... lines) {
        game = new StandInGame();
        for (String line : lines) game.handle(line);
    }

    /**
     * Returns the first mannequin the world yields, or null; with two mannequins the result
     * follows the world's iteration order.
     */
    MannequinEntity mannequin() {
        for (class_1297 entity : game.world.method_27909()) {
            if (entity instanceof MannequinEntity m) return m;
        }
        return null;
    }

    /**
     * The client's current screen, null once a screen has closed.
     */
    static class_437 screen() {
        return class_310.method_1551().field_1755;
    }

    @Test
    void serverStartRegistersContent() {
        start();
        assertSame(ModEntities.MANNEQUIN, class_7923.field_41177.method_10223(ExampleMod.id("mannequin")));
        assertSame(ModMenuTypes.MANNEQUIN, class_7923.field_41187.method_10223(ExampleMod.id("mannequin")));
        assertNotNull(MannequinAIManager.get(MannequinAIManager.DEFAULT_MODEL_ID));
        assertTrue(Files.isDirectory(SKINS));
    }

    @Test
    void clientStartMakesLocalFolderAndRenderer() {
        start("/mannequin spawn");
        // The local subfolder exists after client start, and a mannequin with no chosen skin is
        // drawn with the default texture.
        assertTrue(Files.isDirectory(SKINS.resolve("local")));
        assertTrue(game.handle("look").contains("texture=" + class_1068.method_4649()));
    }

    @Test
    void joinSendsServerSkinsInFolderOrder() throws IOException {
        skin("c.png", png());
        skin("史蒂夫.png", png());
        skin("a.png", png());
        start();
        // The files are written as c, 史蒂夫, a but the names are expected as a, c, 史蒂夫, not in
        // creation order, with the Chinese name after the ASCII ones.
        assertEquals(List.of("a", "c", "史蒂夫"), ClientSkinManager.getServerSkinNames());
        // The namespace check shows that the non-ASCII name still got a mod texture id; entity id
        // -1 has no local skin, so the server skin is returned.
        assertEquals(ExampleMod.MOD_ID, MannequinSkinCache.get(-1, "史蒂夫").method_12836());
    }

    @Test
    void spawnCommand() {
        start("/mannequin spawn 小明");
        MannequinEntity m = mannequin();
        assertEquals("小明", m.method_5476().getString());
        assertEquals(game.player.method_5667(), m.getCreatorUuid());
        // Besides the name and creator, three entity flags must be on and AI off.
        assertTrue(m.method_5655() && m.method_5947() && m.method_5987() && !m.isAiEnabled());
    }

    @Test
    void commandsChangeNearestAndAiRunsItsModel() {
        int[] ticks = {0};
        // The model is registered before start so that the id "counter" resolves; each tick of the
        // model bumps ticks[0].
        MannequinAIManager.register(model(ExampleMod.id("counter"), () -> ticks[0]++));
        start("tp 3 64 0", "/mannequin spawn", "tp 0 64 0", "/mannequin spawn", "/mannequin model counter", "/mannequin ai true",
                "/mannequin name 小红", "tick 2");
        // One mannequin is spawned at x=3 and one at x=0, and the commands then hit the one at x=0
        // (squared distance 0 against 9). mannequin() is expected to return the one at x=3, whose
        // model stays empty, while two ticks of the changed one count to 2.
        MannequinEntity m = mannequin();
        assertEquals("", m.getAiModelId());
        assertEquals(2, ticks[0]);
        assertTrue(game.handle("look").contains(" 小红 skin"));
    }

    @Test
    void commandsNeedAPlayerAndAMannequinInReach() {
        start("/mannequin spawn", "tp 9 64 0");
        // At x=9 the squared distance is 81, over 64, so the AI command fails and changes nothing.
        assertEquals("error: 8 格内没有假人\n", game.handle("/mannequin ai true"));
        assertFalse(mannequin().isAiEnabled());
        // A source with no entity makes method_9207 throw, so spawn needs a player.
        assertThrows(CommandSyntaxException.class, () -> game.dispatcher.execute("mannequin spawn", new class_2168(text -> { }, game.world, null)));
    }

    @Test
    void rightClickOpensTheMenuAndItsSkinButton() {
        start("/mannequin spawn", "use");
        assertInstanceOf(MannequinScreen.class, screen());
        assertSame(mannequin(), ((MannequinMenu) game.player.field_7512).getMannequin());
        // The click at (270, 65) is expected to land on the menu screen's skin button.
        game.handle("click 270 65");
        assertInstanceOf(MannequinSkinUploadScreen.class, screen());
    }

    @Test
    void shiftClickMovesEquipmentBothWaysUntilOutOfReach() {
        // quickmove 32 and 33 shift-move the helmet and one of the two stones onto the mannequin;
        // quickmove 0 later sends the helmet back to player inventory slot 8.
        start("/mannequin spawn", "give diamond_helmet", "give stone 2", "use", "quickmove 32", "quickmove 33");
        MannequinEntity m = mannequin();
        assertEquals("1 minecraft:diamond_helmet", m.method_6118(class_1304.field_6169).toString());
        assertEquals("1 minecraft:stone", m.method_6118(class_1304.field_6174).toString());
        game.handle("quickmove 0");
        assertTrue(m.method_6118(class_1304.field_6169).method_7960());
        assertEquals("1 minecraft:diamond_helmet", game.player.method_31548().method_5438(8).toString());
        start("tp 9 64 0", "tick");
        assertNull(game.player.field_7512);
    }

    @Test
    void skinScreenListsScrollsHitTestsAndCloses() throws IOException {
        for (int i = 0; i < 8; i++) skin("s" + i + ".png", png());
        skin("local/mine.png", png());
        start("/mannequin spawn", "sneak use");
        String shown = game.handle("screen");
        // Eight server skins and one local skin give the count of 9, while the visible rows start
        // at s0 and do not reach mine.
        assertTrue(shown.contains("text 122,40 ▶ s0") && shown.contains("（9 张）") && !shown.contains("mine"), shown);
        assertEquals("nothing there\n", game.handle("click 250 165"));
        assertEquals(class_1068.method_4649(), MannequinSkinCache.get(mannequin().method_5628(), null));
        // Scrolling up at the top keeps s0 in the first row; scrolling down by one then brings s1
        // there.
        game.handle("scroll 1");
        assertTrue(game.handle("screen").contains("122,40 ▶ s0"));
        game.handle("scroll -1");
        assertTrue(game.handle("screen").contains("122,40 ▶ s1"));
        // This click is expected to close the screen.
        game.handle("click 240 250");
        assertNull(screen());
    }

    @Test
    void pickingAServerSkinShowsItOnTheMannequin() throws IOException {
        skin("Alex.png", png());
        // With Alex as the only server skin, the click at (250, 45) picks it, and the entity
        // stores the name that the cache resolves to a texture.
        start("/mannequin spawn", "sneak use", "click 250 45");
        assertEquals("Alex", mannequin().getSkinName());
        assertTrue(game.handle("look").contains("texture=" + MannequinSkinCache.get(-1, "Alex")));
    }

    @Test
    void pickingALocalSkinStaysOnThisClientAndEntity() throws IOException {
        skin("local/mine.png", png());
        // The click at (250, 55) picks the local skin, which is not stored as a name on the
        // entity, so its skin name stays null.
        start("/mannequin spawn", "sneak use", "click 250 55");
        MannequinEntity m = mannequin();
        assertNull(m.getSkinName());
        // The local texture, keyed by entity id, wins over the server name Alex, and any other id
        // falls back to the default.
        assertEquals("skins/local/" + m.method_5628(), MannequinSkinCache.get(m.method_5628(), "Alex").method_12832());
        assertEquals(class_1068.method_4649(), MannequinSkinCache.get(m.method_5628() + 100, null));
    }

    @Test
    void labelOnlyWhenTheNameIsShown() {
        start("/mannequin spawn 小明");
        assertTrue(game.handle("look").contains("label=false"));
        // method_5880(true) makes the custom name visible, which turns the label on.
        mannequin().method_5880(true);
        assertTrue(game.handle("look").contains("label=true"));
    }

    @Test
    void saveAndReloadKeepsAiSkinCreatorAndEquipment() {
        // The sword goes onto the mannequin through quickmove 32, AI and model are set by command
        // and the skin name directly; after save, all of these and the creator must be kept, and
        // AI on must still pair with method_5987 false.
        start("/mannequin spawn", "give diamond_sword", "use", "quickmove 32", "/mannequin ai true", "/mannequin model m");
        mannequin().setSkinName("Alex");
        game.handle("save");
        MannequinEntity m = mannequin();
        assertTrue(m.isAiEnabled() && !m.method_5987());
        assertEquals(List.of("m", "Alex", game.player.method_5667()), Arrays.asList(m.getAiModelId(), m.getSkinName(), m.getCreatorUuid()));
        assertEquals("1 minecraft:diamond_sword", m.method_6118(class_1304.field_6169).toString());
    }

    @Test
    void skinSelectReceiverRefusals() throws IOException {
        skin("Alex.png", png());
        start("/mannequin spawn");
        int id = mannequin().method_5628();
        // At y=1000, at x=65 and at x=0, three packets go out: Alex (Nope at x=0, a name the
        // server does not have), an empty name, and one aimed at the player's own id, which is no
        // mannequin. None of them sets a skin, but at x=63 Alex is accepted, so the reach limit
        // lies between 63 and 65 blocks.
        for (String move : List.of("tp 0 1000 0", "tp 65 64 0", "tp 0 64 0")) {
            game.handle(move);
            ClientPlayNetworking.send(new SkinSelectPacket(id, move.equals("tp 0 64 0") ? "Nope" : "Alex"));
            ClientPlayNetworking.send(new SkinSelectPacket(id, ""));
            ClientPlayNetworking.send(new SkinSelectPacket(game.player.method_5628(), "Alex"));
        }
        assertNull(mannequin().getSkinName());
        game.handle("tp 63 64 0");
        ClientPlayNetworking.send(new SkinSelectPacket(id, "Alex"));
        assertEquals("Alex", mannequin().getSkinName());
    }

    @Test
    void packetLimits() {
        // A name of 257 characters fails on write.
        assertThrows(RuntimeException.class, () -> new SkinSelectPacket(1, "x".repeat(257)).write(new class_2540()));
        // One entry named a with 1 MiB + 1 bytes of data must be refused when the packet is read.
        class_2540 buf = new class_2540().method_10804(1).method_10788("a", 256).method_10813(new byte[1024 * 1024 + 1]);
        assertThrows(RuntimeException.class, () -> new ServerSkinFolderPacket(buf));
    }

    @Test
    void folderScanRulesAndSnapshotBudget() throws IOException {
        skin("a.PNG", new byte[1]);
        skin("a.png", new byte[2]);
        skin("sub/b.png", new byte[1]);
        skin("big.png", new byte[MannequinSkinFolder.MAX_PNG_BYTES + 1]);
        skin("c.txt", new byte[1]);
        // Only "a" is listed, holding the 2 bytes of a.png; a.PNG, the file in sub, the oversized
        // big.png and c.txt are left out.
        assertEquals(List.of("a"), List.copyOf(MannequinSkinFolder.scanPngs(SKINS).keySet()));
        assertEquals(2, MannequinSkinFolder.scanPngs(SKINS).get("a").length);
        skin("x.png", new byte[500 * 1024]);
        skin("y.png", new byte[500 * 1024]);
        start();
        // Each of x and y holds 500 KiB. After start the names sent to the client stop at x, while
        // the server still knows y, so what is sent at join is held to a size budget that y would
        // exceed.
        assertEquals(List.of("a", "x"), ClientSkinManager.getServerSkinNames());
        assertTrue(ServerSkinManager.contains("y"));
    }

    @Test
    void isPngAndTheCacheOrder() throws IOException {
        byte[] png = png();
        assertTrue(ModPackets.isPng(png));
        // Seven bytes of a real PNG, null and plain text all fail isPng.
        assertFalse(ModPackets.isPng(Arrays.copyOf(png, 7)) || ModPackets.isPng(null) || ModPackets.isPng("not a png".getBytes()));
        MannequinSkinCache.putServerSkin("broken", "not a png but long".getBytes());
        // Bytes that fail isPng are never registered, so broken falls back to the default.
        assertEquals(class_1068.method_4649(), MannequinSkinCache.get(-5, "broken"));
        MannequinSkinCache.putServerSkin("Alex", png);
        MannequinSkinCache.putLocalApplied(-5, png);
        assertEquals("skins/local/-5", MannequinSkinCache.get(-5, "Alex").method_12832());
        // The local skin for id -5 beats the server skin Alex, while id -6 has no local skin and
        // gets Alex's texture.
        assertNotEquals(class_1068.method_4649(), MannequinSkinCache.get(-6, "Alex"));
    }

    @Test
    void aiManagerKeysByPathAndSkipsUnknownIds() {
        MannequinAIModel first = model(new class_2960("other", "walk"), null);
        MannequinAIModel second = model(ExampleMod.id("walk"), null);
        // Models are keyed by the id's path only, so other:walk and the mod's walk share the key
        // walk, and the later registration replaces the earlier one.
        MannequinAIManager.register(first);
        assertSame(first, MannequinAIManager.get("walk"));
        MannequinAIManager.register(second);
        assertSame(second, MannequinAIManager.get("walk"));
        assertNull(MannequinAIManager.get(null));
        assertNull(MannequinAIManager.get("nope"));
    }

    /**
     * onTick runs on each tick; the AI test above uses it to count ticks.
     */
    static MannequinAIModel model(class_2960 id, Runnable onTick) {
        return new MannequinAIModel() {
            public class_2960 getId() { return id; }

            public void tick(MannequinEntity entity) { onTick.run(); }
        };
    }

    @Test
    void dataGeneration() {
        // datagen reports how many entrypoints ran and how many packs they made.
        assertEquals("1 datagen entrypoint(s) made 1 pack(s)", StandInGame.datagen());
    }
}

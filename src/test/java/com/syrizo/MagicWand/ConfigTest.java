package com.syrizo.MagicWand;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

class ConfigTest {
    static final Path FILE = Paths.get("config", "tlot_magic_wand-common.toml");

    @AfterAll
    static void restoreDefaults() throws Exception { Files.deleteIfExists(FILE); }

    @Test
    void aValueWrittenInTheFileReachesTheMagics() throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.write(FILE, "[Magic]\n\"magic damage ratio(for level 3)\" = 2.0\n\"magic cool down ratio(for level 3)\" = 0.5\n".getBytes(StandardCharsets.UTF_8));
        new TestGame();
        assertEquals(30f, TestGame.magic("fireball").getDamage()); // level 3: base 15, doubled
        assertEquals(60, TestGame.magic("fireball").getCoolTime()); // 120 halved
        assertEquals(2.0, Config.getHurtCoeByLevel(3));
        assertEquals(1.0, Config.getHurtCoeByLevel(4));
        assertTrue(new String(Files.readAllBytes(FILE), StandardCharsets.UTF_8).contains("can break landform"), "missing values are written back");
    }
}

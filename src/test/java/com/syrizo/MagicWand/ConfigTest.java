/*
 * Writes a config setting level 3 damage and cool down ratios, starts a TestGame, and checks that
 * the fireball and the ratio lookup follow the file. The file is cleared after all tests.
 */
package com.syrizo.MagicWand;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

class ConfigTest {
    @AfterAll
    static void restoreDefaults() throws Exception { TestGame.clearConfig(); }

    @Test
    void aValueWrittenInTheFileReachesTheMagics() throws Exception {
        TestGame.writeConfig("[Magic]\n\"magic damage ratio(for level 3)\" = 2.0\n\"magic cool down ratio(for level 3)\" = 0.5\n");
        new TestGame();
        assertEquals(30f, TestGame.magic("fireball").getDamage()); // level 3: base 15, doubled
        assertEquals(60, TestGame.magic("fireball").getCoolTime()); // 120 halved
        assertEquals(2.0, Config.getHurtCoeByLevel(3));
        // Level 4 was not written, so it keeps the ratio 1.0.
        assertEquals(1.0, Config.getHurtCoeByLevel(4));
        assertTrue(new String(Files.readAllBytes(TestGame.CONFIG), StandardCharsets.UTF_8).contains("can break landform"), "missing values are written back");
    }
}

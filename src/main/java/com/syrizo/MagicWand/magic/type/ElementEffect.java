/*
 * Names three elemental effects: fire, thunder and ice.
 */
package com.syrizo.MagicWand.magic.type;

public enum ElementEffect {
    FIRE,
    THUNDER,
    ICE
}

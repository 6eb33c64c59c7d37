/*
 * Names nine kinds of magic, from fire through arcane.
 */
package com.syrizo.MagicWand.magic.type;

public enum MagicType {
    FIRE,
    ICE,
    THUNDER,
    SPACE,
    DESTROY,
    SUMMON,
    CREATE,
    ENERGY,
    ARCANE
}

/*
 * Names two ways a magic is used: continuous release, or once.
 */
package com.syrizo.MagicWand.magic.type;

public enum MagicUseType {
     CONTINUOUS,//持续释放型
     ONCE
}

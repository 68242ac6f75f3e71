/*
 * Declares an item tag key named pokemon_barriers under the mod's own namespace, for looking up
 * items by tag membership.
 */
package com.github.taltanex.entitybarrier.list;

import com.github.taltanex.entitybarrier.EntityBarrier;

import net.minecraft.class_1792;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class TagList {

    public static class Items {

        public static final class_6862<class_1792> POKEMON_BARRIERS = class_6862.method_40092(class_7924.field_41197, EntityBarrier.id("pokemon_barriers"));
    }
}

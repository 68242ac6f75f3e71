/*
 * Shared checks for barrier blocks, detector items and entity filtering, plus pressure-plate
 * redstone output. isEntityBlocked tests a list of filter strings against an entity in order.
 * First comes an exact entity-type id. For players it then checks group:players or a player:<uuid>
 * entry. Last come group:<name> categories resolved by checkGroup through spawn group, class or
 * tag tests. calculateRedstone reads a filter block entity's ids, counts matching entities near
 * the block and scales that count to a signal from 0 to 15.
 */
package com.github.taltanex.entitybarrier.network;

import com.github.taltanex.entitybarrier.block.EntityPressurePlateBlock;
import com.github.taltanex.entitybarrier.block.WeightedEntityPressurePlateBlock;
import com.github.taltanex.entitybarrier.block.entity.FilterBlockEntity;
import com.github.taltanex.entitybarrier.init.BlockInit;
import com.github.taltanex.entitybarrier.init.ItemInit;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1421;
import net.minecraft.class_1429;
import net.minecraft.class_1480;
import net.minecraft.class_1569;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3483;
import net.minecraft.class_3532;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class EntityBarrierUtils {
    public static boolean isBarrier(class_2680 state) {
        return state.method_27852(BlockInit.ENTITY_BARRIER) ||
                state.method_27852(BlockInit.VILLAGER_BARRIER) ||
                state.method_27852(BlockInit.POKEMON_BARRIER) ||
                state.method_27852(BlockInit.POKEMON_OLD_BARRIER);
    }

    public static boolean isAnyDetector(class_1799 stack) {
        return stack.method_31574(ItemInit.ENTITY_BARRIER_DETECTOR) ||
                stack.method_31574(ItemInit.VILLAGER_BARRIER_DETECTOR) ||
                stack.method_31574(ItemInit.POKEMON_BARRIER_DETECTOR);
    }

    public static boolean isEntityBlocked(class_1297 entity, List<String> blockedIds, boolean isPressurePlate) {
        // A null or empty filter matches nothing, except for pressure plates, where it matches
        // every entity, so an unconfigured plate reacts to anything.
        if (blockedIds == null || blockedIds.isEmpty()) return isPressurePlate;

        class_2960 typeId = class_7923.field_41177.method_10221(entity.method_5864());
        if (blockedIds.contains(typeId.toString())) return true;

        if (entity instanceof class_1657 player) {
            String uuid = player.method_5845();
            for (String id : blockedIds) {
                // Any group:players entry matches every player, and the first matching entry
                // returns at once.
                if (id.equals("group:players")) return true;
                if (id.startsWith("player:")) {
                    String[] parts = id.split(":");
                    // Only the second part is compared, so player:<uuid>:<name> entries match by
                    // UUID and the name is ignored.
                    if (parts.length >= 2 && parts[1].equals(uuid)) return true;
                }
            }
        }

        // "group:<name>" entries match whole categories of entities
        for (String filter : blockedIds) {
            // The length check requires a non-empty name after the six-character prefix, e.g.
            // "group:hostile" passes "hostile" on.
            if (filter.length() > 6 && filter.startsWith("group:")) {
                if (checkGroup(entity, filter.substring(6))) return true;
            }
        }
        return false;
    }

    private static boolean checkGroup(class_1297 entity, String group) {
        // Names not listed here, including "players" reaching this point for a non-player, fall to
        // default and match nothing.
        return switch (group) {
            case "misc" -> entity.method_5864().method_5891() == class_1311.field_17715;
            // Only living entities can match, and only if their type is in the given entity-type
            // tag.
            case "undead" -> entity instanceof class_1309 living && living.method_5864().method_20210(class_3483.field_46232);
            case "hostile" -> isHostile(entity);
            case "passive" -> isPassive(entity);
            case "animals" -> entity instanceof class_1429;
            default -> false;
        };
    }

    /**
     * Non-living entities never count; living ones count if they are an instance of either type or
     * their type's spawn group is the given one.
     */
    public static boolean isHostile(class_1297 entity) {
        if (!(entity instanceof class_1309)) return false;
        return entity instanceof class_1569 || 
               entity instanceof class_1588 || 
               entity.method_5864().method_5891() == class_1311.field_6302;
    }

    /**
     * Six spawn groups whose members isPassive accepts regardless of their class.
     */
    private static final Set<class_1311> PASSIVE_GROUPS = EnumSet.of(
        class_1311.field_6294, 
        class_1311.field_6303, 
        class_1311.field_34447, 
        class_1311.field_30092, 
        class_1311.field_24460,
        class_1311.field_6300
    );

    /**
     * Nothing in this method or in isHostile excludes the other, so group:hostile and
     * group:passive filters can both match one entity.
     */
    public static boolean isPassive(class_1297 entity) {
        if (!(entity instanceof class_1309)) return false;
        
        return entity instanceof class_1296 || 
               entity instanceof class_1421 || 
               entity instanceof class_1480 || 
               PASSIVE_GROUPS.contains(entity.method_5864().method_5891());
    }

    /**
     * Walks the whole block registry on each call and keeps every block that is an instance of
     * either pressure-plate class.
     */
    public static class_2248[] getAllPressurePlateBlocks() {
        return class_7923.field_41175.method_10220()
                .filter(block -> block instanceof EntityPressurePlateBlock ||
                        block instanceof WeightedEntityPressurePlateBlock)
                .toArray(class_2248[]::new);
    }

    public static int calculateRedstone(class_1937 world, class_2338 pos, @Nullable Integer weight) {
        // Without a filter block entity at pos the output is 0.
        if (!(world.method_8321(pos) instanceof FilterBlockEntity be)) return 0;

        // The search box starts as the block's own cube, grown 0.1 on each horizontal side and 0.5
        // upward.
        class_238 box = new class_238(pos).method_1009(0.1, 0.0, 0.1).method_1012(0.0, 0.5, 0.0);
        List<class_1297> entities = world.method_8390(class_1297.class, box, e -> true);

        int count = 0;
        for (class_1297 entity : entities) {
            if (isEntityBlocked(entity, be.getIds(), true)) count++;
        }

        if (count > 0) {
            if (weight != null) {
                // With a weight, the signal scales up to that count: weight 4 and one entity give
                // ceil(0.25 * 15) = 4, and four or more give 15. Without a weight, any match gives
                // 15.
                float ratio = (float) Math.min(weight, count) / weight;
                return class_3532.method_15386(ratio * 15.0F);
            }
            return 15;
        }
        return 0;
    }
}

/*
 * Registers the client-side hooks for the barrier items. A receiver applies server-sent detector
 * settings, and an item-use handler opens the mob selection screen for a held detector. A
 * block-use handler sends the detector's stored mob list to a clicked filter block. The display
 * helper gets a condition that shows barrier visuals only while the local player holds a detector
 * or barrier item in either hand. The handlers and that condition exist only after register has
 * run; the other predicates check items, stacks and block states against the fixed sets in the
 * init classes.
 */
package com.github.taltanex.entitybarrier.util;

import com.github.taltanex.entitybarrier.block.EntityPressurePlateBlock;
import com.github.taltanex.entitybarrier.block.WeightedEntityPressurePlateBlock;
import com.github.taltanex.entitybarrier.block.entity.FilterBlockEntity;
import com.github.taltanex.entitybarrier.config.DetectorConfig;
import com.github.taltanex.entitybarrier.init.BlockInit;
import com.github.taltanex.entitybarrier.init.ComponentInit;
import com.github.taltanex.entitybarrier.init.ItemInit;
import com.github.taltanex.entitybarrier.network.ConfigSyncPayload;
import com.github.taltanex.entitybarrier.network.EntityBarrierDisplayHelper;
import com.github.taltanex.entitybarrier.network.SyncSelectedMobsPayload;
import com.github.taltanex.entitybarrier.screen.MobSelectionScreen;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class EntityBarrierClientUtils {

    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(ConfigSyncPayload.ID, (payload, context) -> {
            // The settings map is applied through the client's execute, so the config changes on
            // the client thread rather than wherever the receiver was invoked.
            context.client().execute(() -> DetectorConfig.updateFromSerializedMap(payload.settings()));
        });

        UseItemCallback.EVENT.register((player, world, hand) -> {
            class_1799 stack = player.method_5998(hand);
            // The screen opens only in the client world; server-side calls and non-detector items
            // return pass, so normal item use continues.
            if (world.field_9236 && isDetector(stack.method_7909())) {
                openMobSelectionScreen(stack);
                // Returning success for the stack ends handling of this use, so no further
                // item-use action runs for the click.
                return class_1271.method_22427(stack);
            }
            return class_1271.method_22430(stack);
        });

        // Using a detector on a filter block sends the detector's selected mobs to that block
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (world.field_9236) {
                class_1799 stack = player.method_5998(hand);
                // Non-detector items pass, leaving normal block interaction intact.
                if (!isDetector(stack.method_7909())) return class_1269.field_5811;

                class_2586 be = world.method_8321(hitResult.method_17777());
                if (be instanceof FilterBlockEntity) {
                    // A detector with no stored list sends an empty list. The clicked position
                    // travels with it so the receiver knows which filter block to update.
                    List<String> currentIds = stack.method_57825(ComponentInit.BLOCKED_MOBS, List.of());
                    ClientPlayNetworking.send(new SyncSelectedMobsPayload(currentIds, hitResult.method_17777()));
                    // A non-pass result stops further handling of this block-use event.
                    return class_1269.field_5812;
                }
            }
            // Server-side calls and clicks on anything other than a filter block fall through
            // here.
            return class_1269.field_5811;
        });

        // Passed as a method reference, so the check runs each time the helper asks instead of
        // once at registration.
        EntityBarrierDisplayHelper.setCondition(EntityBarrierClientUtils::shouldShowVisuals);
    }

    private static List<String> getIdsFromStack(class_1799 stack) {
        return stack.method_57825(ComponentInit.BLOCKED_MOBS, List.of());
    }

    private static void openMobSelectionScreen(class_1799 stack) {
        // Reached only from the client-side item-use branch, so the screen opens with the ids
        // stored on the used stack, or an empty list.
        class_310.method_1551().method_1507(new MobSelectionScreen(getIdsFromStack(stack), stack.method_7909(), null));
    }

    private static boolean shouldShowVisuals() {
        class_310 client = class_310.method_1551();
        // Without a local player, such as before joining a world, visuals stay off.
        if (client.field_1724 == null) return false;
        return isHoldingDetector(client.field_1724) || isHoldingBarrier(client.field_1724);
    }

    public static boolean isDetector(class_1792 item) {
        // Identity comparison works because each item is a single registered instance.
        return item == ItemInit.ENTITY_BARRIER_DETECTOR
                || item == ItemInit.VILLAGER_BARRIER_DETECTOR
                || item == ItemInit.POKEMON_BARRIER_DETECTOR;
    }

    public static boolean isHoldingDetector(class_1657 player) {
        return isDetector(player.method_6047().method_7909()) || isDetector(player.method_6079().method_7909());
    }

    public static boolean isHoldingBarrier(class_1657 player) {
        return isBarrier(player.method_6047()) || isBarrier(player.method_6079());
    }

    private static boolean isBarrier(class_1799 stack) {
        // The isOf check compares item type only, so stack count and components don't affect the
        // result.
        return stack.method_31574(BlockInit.ENTITY_BARRIER.method_8389())
                || stack.method_31574(BlockInit.VILLAGER_BARRIER.method_8389())
                || stack.method_31574(BlockInit.POKEMON_BARRIER.method_8389())
                || stack.method_31574(BlockInit.POKEMON_OLD_BARRIER.method_8389());
    }

    public static boolean isBarrierBlock(class_2680 state) {
        return state.method_27852(BlockInit.ENTITY_BARRIER)
                || state.method_27852(BlockInit.VILLAGER_BARRIER)
                || state.method_27852(BlockInit.POKEMON_BARRIER)
                || state.method_27852(BlockInit.POKEMON_OLD_BARRIER);
    }

    public static boolean isCustomPressurePlate(class_1799 stack) {
        // Empty stacks are rejected first. Only block items whose block is one of the two
        // pressure-plate classes, or a subclass, count.
        if (stack.method_7960()) return false;
        class_1792 item = stack.method_7909();
        if (item instanceof class_1747 blockItem) {
            class_2248 block = blockItem.method_7711();
            return block instanceof EntityPressurePlateBlock || block instanceof WeightedEntityPressurePlateBlock;
        }
        return false;
    }
}

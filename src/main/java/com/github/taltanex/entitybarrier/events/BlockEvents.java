/*
 * Handles right-clicks on barriers and entity pressure plates. The callback looks for a target
 * first in the cell a placement would fill, then in the clicked block. With a detector in hand, it
 * copies the detector's stored list onto the filter block entity there, or, when sneaking, onto
 * every connected filter. With any other non-barrier block item, it refuses to place into a
 * barrier cell. Every other click passes on to normal handling.
 */
package com.github.taltanex.entitybarrier.events;

import com.github.taltanex.entitybarrier.block.EntityPressurePlateBlock;
import com.github.taltanex.entitybarrier.block.WeightedEntityPressurePlateBlock;
import com.github.taltanex.entitybarrier.block.entity.FilterBlockEntity;
import com.github.taltanex.entitybarrier.init.ComponentInit;
import com.github.taltanex.entitybarrier.network.EntityBarrierUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

public class BlockEvents {
	public static void register() {
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			class_2338 clickedPos = hitResult.method_17777();
			class_2680 clickedState = world.method_8320(clickedPos);
			class_2338 placementPos = clickedPos.method_10093(hitResult.method_17780());
			class_2680 placementState = world.method_8320(placementPos);

			class_2338 targetPos = null;

			// The placement cell is checked first, so clicking the face of an ordinary block next
			// to a barrier still targets the barrier rather than the clicked block.
			if (EntityBarrierUtils.isBarrier(placementState)
					|| isPlate(placementState)) {
				targetPos = placementPos;
			} else if (EntityBarrierUtils.isBarrier(clickedState)
					|| isPlate(clickedState)) {
				targetPos = clickedPos;
			}

			if (targetPos == null) {
				return class_1269.field_5811;
			}

			class_1799 stack = player.method_5998(hand);
			class_2680 targetState = world.method_8320(targetPos);

			// Configuration logic for Detectors
			if (EntityBarrierUtils.isAnyDetector(stack)) {
				// Only the server writes settings and sends the action-bar message. Both sides
				// still return success, so the click is consumed and no further use handling runs.
				if (!world.field_9236) {
					// A detector with no stored list yields an empty list, which clears the
					// target's ids and selects the cleared message.
					List<String> settings = stack.method_57825(ComponentInit.BLOCKED_MOBS, List.of());
					if (player.method_5715()) {
						applyToAdjacent(world, targetPos, settings, new HashSet<>());
						player.method_7353(class_2561.method_43470(settings.isEmpty() ? "Adjacent blocks cleared!" : "Settings applied to adjacent"), true);
					} else {
						applyToBlock(world, targetPos, settings);
						player.method_7353(class_2561.method_43470(settings.isEmpty() ? "Block cleared!" : "Settings applied"), true);
					}
				}
				return class_1269.field_5812;
			}

			// Block placing a non-barrier block into a targeted barrier
			var heldItem = stack.method_7909();
			if (heldItem instanceof class_1747 blockItem && EntityBarrierUtils.isBarrier(targetState)) {
				// Barrier block items pass through, so a barrier can still be placed into a
				// targeted barrier position.
				if (EntityBarrierUtils.isBarrier(blockItem.method_7711().method_9564())) {
					return class_1269.field_5811; // PASS
				}

				if (!world.field_9236) {
					player.method_7353(class_2561.method_43470("There is a Barrier Placed Here!").method_27692(class_124.field_1061), true);
				}
				return class_1269.field_5812;
			}

			return class_1269.field_5811; // PASS
		});
	}

	private static boolean isPlate(class_2680 state) {
		return state.method_26204() instanceof EntityPressurePlateBlock || state.method_26204() instanceof WeightedEntityPressurePlateBlock;
	}

	private static void applyToBlock(class_1937 world, class_2338 pos, List<String> settings) {
		class_2586 be = world.method_8321(pos);
		if (be instanceof FilterBlockEntity filterBe) {
			filterBe.setIds(settings);
		}
	}

	private static void applyToAdjacent(class_1937 world, class_2338 pos, List<String> settings, Set<class_2338> visited) {
		// The size test runs before the add, so at most 257 positions are recorded. Non-filter
		// neighbours count toward that limit too.
		if (visited.contains(pos) || visited.size() > 256) return;
		visited.add(pos);

		class_2586 be = world.method_8321(pos);
		// Only filter block entities spread the walk further, so it follows a connected run of
		// filters and stops at any other block.
		if (be instanceof FilterBlockEntity filterBe) {
			filterBe.setIds(settings);
			for (class_2350 dir : class_2350.values()) {
				applyToAdjacent(world, pos.method_10093(dir), settings, visited);
			}
		}
	}
}

/*
 * Filtering weighted pressure plate whose output level is what
 * EntityBarrierUtils.calculateRedstone returns for this plate's weight. Contact and scheduled
 * ticks both recompute the level and write it to the state only when it changes. While the level
 * is above zero a tick is scheduled 10 ticks out, so the plate keeps polling until the result
 * falls to zero.
 */
package com.github.taltanex.entitybarrier.block;

import com.github.taltanex.entitybarrier.block.entity.FilterBlockEntity;
import com.github.taltanex.entitybarrier.network.EntityBarrierUtils;

import net.minecraft.class_1297;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2557;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_8177;

public class WeightedEntityPressurePlateBlock extends class_2557 implements class_2343 {

    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * Kept apart from the parent's copy so method_9434 can pass it to calculateRedstone.
     */
    private final int weight;

    public WeightedEntityPressurePlateBlock(int weight, class_8177 type, class_4970.class_2251 settings) {
        super(weight, type, settings);
        this.weight = weight;
        // The plate starts with level 0 and a fixed default facing; placement sets FACING.
        this.method_9590(this.field_10647.method_11664().method_11657(field_11739, 0).method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected int method_9434(class_1937 world, class_2338 pos) {
        return EntityBarrierUtils.calculateRedstone(world, pos, weight);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new FilterBlockEntity(pos, state);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11739, FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (!world.field_9236) {
            int newPower = this.method_9434(world, pos);
            int currentPower = state.method_11654(field_11739);
            if (currentPower != newPower) {
                updatePlate(world, pos, state, newPower);
            }
        }
    }

    protected void updatePlate(class_1937 world, class_2338 pos, class_2680 state, int power) {
        int currentPower = state.method_11654(field_11739);
        // Writes the new level with flag 2, then notifies both this position and the one at
        // pos.method_10074() so redstone there sees the change.
        if (currentPower != power) {
            world.method_8652(pos, state.method_11657(field_11739, power), 2);
            world.method_8452(pos, this);
            world.method_8452(pos.method_10074(), this);
        }

        // Example: a level of 4 on an idle plate is stored, neighbours are notified and a tick is
        // set 10 ticks out. That tick sees 4 again and only reschedules, and a later 0 is stored
        // with no further tick.
        if (power > 0) {
            world.method_39279(pos, this, 10);
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        int currentPower = state.method_11654(field_11739);
        int newPower = this.method_9434(world, pos);
        if (currentPower != newPower) {
            updatePlate(world, pos, state, newPower);
        }
        else if (currentPower > 0) world.method_39279(pos, this, 10);
    }

    /**
     * Outputs the stored level toward every direction.
     */
    @Override
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return state.method_11654(field_11739);
    }

    /**
     * Outputs the stored level only toward class_2350.field_11036 and 0 toward all other
     * directions.
     */
    @Override
    public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return direction == class_2350.field_11036 ? state.method_11654(field_11739) : 0;
    }

}

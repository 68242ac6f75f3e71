/*
 * Filtering pressure plate with an on/off output, where each plate has a FilterBlockEntity and its
 * power comes from EntityBarrierUtils.calculateRedstone with no weight. Entity contact only
 * switches an unpowered plate on. Once the plate is powered, scheduled ticks re-run the same check
 * and turn it off when the result drops to zero. FACING is taken from the placement context.
 */
package com.github.taltanex.entitybarrier.block;

import com.github.taltanex.entitybarrier.block.entity.FilterBlockEntity;
import com.github.taltanex.entitybarrier.network.EntityBarrierUtils;

import net.minecraft.class_1297;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2440;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5712;
import net.minecraft.class_5819;
import net.minecraft.class_8177;

public class EntityPressurePlateBlock extends class_2440 implements class_2343 {

    public static final class_2753 FACING = class_2741.field_12481;

    public EntityPressurePlateBlock(class_8177 type, class_4970.class_2251 settings) {
        super(type, settings);
        // The default state is unpowered and faces class_2350.field_11043 until placement
        // overrides FACING.
        this.method_9590(this.field_10647.method_11664().method_11657(field_11358, false).method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_11358, FACING);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new FilterBlockEntity(pos, state);
    }

    @Override
    protected int method_9434(class_1937 world, class_2338 pos) {
        // A null weight is passed here, unlike the weighted plate, which passes its own weight.
        return EntityBarrierUtils.calculateRedstone(world, pos, null);
    }

    @Override
    public boolean method_9538(class_2680 state) {
        return false;
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        if (!world.field_9236) {
            // Power is read from the boolean, so it is only 0 or 15. Contact is ignored while the
            // plate is powered because the scheduled tick owns the switch-off.
            int currentPower = state.method_11654(field_11358) ? 15 : 0;
            if (currentPower == 0) updatePlate(world, pos, state, currentPower);
        }
    }

    private void updatePlate(class_1937 world, class_2338 pos, class_2680 state, int currentPower) {
        // Example: an unpowered plate whose check returns 15 is set powered, its neighbours are
        // updated, a game event is emitted and a tick is scheduled. At that tick a result of 0
        // sets it unpowered and stops rescheduling.
        int newPower = method_9434(world, pos);
        boolean isPowered = newPower > 0;
        if (currentPower != newPower) {
            class_2680 newState = state.method_11657(field_11358, isPowered);
            world.method_8652(pos, newState, 2);
            this.method_9437(world, pos);
            world.method_33596(
                    null,
                    isPowered ? class_5712.field_28174 : class_5712.field_28175,
                    pos
            );
        }

        if (isPowered) {
            // Rescheduling after method_9563() ticks keeps a powered plate re-checking, since
            // contact alone never turns it off.
            world.method_39279(pos, this, this.method_9563());
        }
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        int currentPower = state.method_11654(field_11358) ? 15 : 0;
        if (currentPower > 0) {
            updatePlate(world, pos, state, currentPower);
        }
    }

}

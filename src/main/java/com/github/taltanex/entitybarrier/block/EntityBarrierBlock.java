/*
 * Filtering barrier block in which each placed barrier gets a FilterBlockEntity holding a list of
 * ids. Its collision shape asks EntityBarrierUtils.isEntityBlocked whether the colliding entity
 * matches, so only matched entities meet a solid cube. The block can be waterlogged, has high
 * blast resistance and lets pathfinding through. It shows an outline only on the client while
 * EntityBarrierDisplayHelper.shouldShow() is true.
 */
package com.github.taltanex.entitybarrier.block;

import com.github.taltanex.entitybarrier.block.entity.FilterBlockEntity;
import com.github.taltanex.entitybarrier.network.EntityBarrierDisplayHelper;
import com.github.taltanex.entitybarrier.network.EntityBarrierUtils;

import net.minecraft.class_10;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3727;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

public class EntityBarrierBlock extends class_2248 implements class_2343, class_3737 {

    public static final class_2746 WATERLOGGED = class_2741.field_12508;

    public EntityBarrierBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state starts dry; placement and neighbour updates set WATERLOGGED later.
        method_9590(this.method_9595().method_11664().method_11657(WATERLOGGED, false));
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new FilterBlockEntity(pos, state);
    }

    // Drop the block entity only when the block itself is replaced
    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Compares block types, not states, so a WATERLOGGED change keeps the block entity and its
        // ids, and only a different block removes it.
        if (!state.method_27852(newState.method_26204())) {
            world.method_8544(pos);
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public float method_9520() {
        return 6000.0F; // 6k so will not get destroyed from TNTs
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(WATERLOGGED);
    }

    @Override
    public class_3610 method_9545(class_2680 state) {
        return state.method_11654(WATERLOGGED) ? class_3612.field_15910.method_15729(false) : super.method_9545(state);
    }

    @Override
    public class_265 method_25959(class_2680 state, class_1922 world, class_2338 pos) {
        return class_259.method_1073();
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The block is waterlogged at placement when the fluid already at the target position
        // matches the class_3486.field_15517 tag.
        return this.method_9564()
                .method_11657(WATERLOGGED, ctx.method_8045().method_8316(ctx.method_8037()).method_15767(class_3486.field_15517));
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState, class_1936 world,
                                  class_2338 pos, class_2338 neighborPos) {
        // Any non-empty fluid at the position schedules a fluid tick and returns a waterlogged
        // state instead of deferring to the parent update.
        if (!world.method_8316(pos).method_15769()) {
            world.method_39281(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
            return state.method_11657(WATERLOGGED, true);
        }
        return super.method_9559(state, direction, neighborState, world, pos, neighborPos);
    }

    // pathfinding treats the barrier as passable
    @Override
    public boolean method_9516(class_2680 state, class_10 type) {
        return true;
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Only entity-aware contexts can block; other contexts, and those with no entity, get the
        // empty shape, so the barrier never stops them.
        if (context instanceof class_3727 esc) {
            class_1297 entity = esc.method_32480();
            if (entity == null) return class_259.method_1073();
            // Without a FilterBlockEntity at pos there are no ids to test, so the barrier stays
            // passable.
            if (world.method_8321(pos) instanceof FilterBlockEntity be) {
                // The false third argument is passed through unchanged; whether the entity counts
                // as blocked is decided by isEntityBlocked against this block's ids.
                if (EntityBarrierUtils.isEntityBlocked(entity, be.getIds(), false)) {
                    // player should not be trap in barrier
                    if (entity instanceof class_1657 player) {
                        // A blocked player still passes while method_5715() returns true.
                        if (player.method_5715()) return class_259.method_1073();
                        // a player already overlapping the block (with 0.1 margin) can pass through
                        if (player.method_5829().method_994(
                                new class_238(pos).method_1011(0.1)
                        )) return class_259.method_1073();
                    }
                    // Reached for blocked non-players and for blocked players outside the expanded
                    // box. For a block at x=5 that box spans 4.9 to 6.1, so a player whose box
                    // reaches past 4.9 is let through.
                    return class_259.method_1077();
                }
                return class_259.method_1073();
            }
        }
        return class_259.method_1073();
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The outline is the full cube only on the client and only while shouldShow() is true;
        // otherwise the empty shape is returned.
        if (world instanceof class_1937 w && w.field_9236 && EntityBarrierDisplayHelper.shouldShow()) {
            return class_259.method_1077();
        }
        return class_259.method_1073();
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11455;
    }

    @Override
    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        return 1.0F;
    }

    @Override
    public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        return true;
    }
}

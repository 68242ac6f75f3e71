/*
 * Creates and registers every block of the mod, each with a matching block item, while the class
 * is being statically initialized. Field initializers run first, in textual order, and register
 * four barrier blocks and three unprefixed pressure plates. The static block then registers three
 * plates (entity, villager, pokemon) for each wood, stone and weighted variant. Each registration
 * goes through registerWithItem, which records the block in ENTITY_BARRIER_BLOCKS, registers it,
 * and then registers a block item under the same id through ItemInit.
 */
package com.github.taltanex.entitybarrier.init;

import com.github.taltanex.entitybarrier.EntityBarrier;
import com.github.taltanex.entitybarrier.block.EntityBarrierBlock;
import com.github.taltanex.entitybarrier.block.EntityPressurePlateBlock;
import com.github.taltanex.entitybarrier.block.WeightedEntityPressurePlateBlock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2766;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_7923;
import net.minecraft.class_8177;

public class BlockInit {
    /**
     * A list of all blocks registered by the mod.
     */
    public static final List<class_2248> ENTITY_BARRIER_BLOCKS = new ArrayList<>();
    /**
     * These initializers call register, which adds to ENTITY_BARRIER_BLOCKS, so that list must
     * stay declared above them. Static fields initialize in textual order, and a list declared
     * below would still be null here.
     */
    public static final class_2248 ENTITY_BARRIER = registerWithItem("entity_barrier", new EntityBarrierBlock(getBaseBarrierSettings()));
    /**
     * The four barriers get identical settings and differ only by id and instance.
     * BlockEntityTypeInit attaches all four to one block entity type.
     */
    public static final class_2248 VILLAGER_BARRIER = registerWithItem("villager_barrier", new EntityBarrierBlock(getBaseBarrierSettings()));
    public static final class_2248 POKEMON_BARRIER = registerWithItem("pokemon_barrier", new EntityBarrierBlock(getBaseBarrierSettings()));
    public static final class_2248 POKEMON_OLD_BARRIER = registerWithItem("pokemon_old_barrier", new EntityBarrierBlock(getBaseBarrierSettings()));
    /**
     * These three plates have no material prefix but otherwise take the same block set type,
     * settings and map color as the later stone set. For example, entity_pressure_plate sits
     * beside stone_entity_pressure_plate, and ItemGroupInit sorts exactly these three ids into
     * their own rank.
     */
    public static final class_2248 VILLAGER_PRESSURE_PLATE = registerWithItem("villager_pressure_plate", new EntityPressurePlateBlock(class_8177.field_42821, getBaseStonePlateSettings().method_31710(class_3620.field_16023)));
    public static final class_2248 POKEMON_PRESSURE_PLATE = registerWithItem("pokemon_pressure_plate", new EntityPressurePlateBlock(class_8177.field_42821, getBaseStonePlateSettings().method_31710(class_3620.field_16023)));
    public static final class_2248 ENTITY_PRESSURE_PLATE = registerWithItem("entity_pressure_plate", new EntityPressurePlateBlock(class_8177.field_42821, getBaseStonePlateSettings().method_31710(class_3620.field_16023)));


    /**
     * Vanilla wooden varieties
     */
    static {
        // Runs after all field initializers above. Fifteen wood, two stone and two weighted calls
        // at three plates each add 57 blocks and 57 items, for 64 blocks in total with the seven
        // fields. For example, "oak" yields oak_entity_pressure_plate, oak_villager_pressure_plate
        // and oak_pokemon_pressure_plate.
        registerWoodSet("oak", class_8177.field_42823, class_3620.field_15996);
        registerWoodSet("spruce", class_8177.field_42824, class_3620.field_16017);
        registerWoodSet("birch", class_8177.field_42825, class_3620.field_15986);
        registerWoodSet("jungle", class_8177.field_42828, class_3620.field_16000);
        registerWoodSet("acacia", class_8177.field_42826, class_3620.field_15987);
        registerWoodSet("dark_oak", class_8177.field_42829, class_3620.field_15977);
        registerWoodSet("mangrove", class_8177.field_42832, class_3620.field_16020);
        registerWoodSet("cherry", class_8177.field_42827, class_3620.field_25703);
        registerWoodSet("bamboo", class_8177.field_42833, class_3620.field_16010);
        registerWoodSet("crimson", class_8177.field_42830, class_3620.field_25704);
        registerWoodSet("warped", class_8177.field_42831, class_3620.field_16026);

        // Modded wood types
        registerWoodSet("pale_oak", class_8177.field_42825, class_3620.field_16025);
        // Like pale_oak, these types reuse class_8177.field_42825, the block set type also passed
        // for birch, and differ only in map color.
        registerWoodSet("apricorn", class_8177.field_42825, class_3620.field_15992);
        registerWoodSet("saccharine", class_8177.field_42825, class_3620.field_16024);
        registerWoodSet("distorted", class_8177.field_42825, class_3620.field_15984);

        // Vanilla stone varieties
        registerStoneSet("stone", class_8177.field_42821, class_3620.field_16023);
        registerStoneSet("polished_blackstone", class_8177.field_42822, class_3620.field_16009);

        // Vanilla special plate types
        registerWeightedSet("light_weighted", 15, class_8177.field_42820, class_3620.field_15994);
        // The int reaches every WeightedEntityPressurePlateBlock of the set unchanged, so light
        // plates get 15 and heavy plates get 150.
        registerWeightedSet("heavy_weighted", 150, class_8177.field_42819, class_3620.field_16005);
    }

    /**
     * Gets the base settings for barrier blocks.
     */
    private static class_4970.class_2251 getBaseBarrierSettings() {
        // Each call starts a new chain from method_9637, so the barrier fields do not share one
        // settings object. The predicate given to method_26235 returns false for any state, world,
        // position and entity type.
        return class_4970.class_2251.method_9637()
                .method_9618()
                .method_31710(class_3620.field_16008)
                .method_22488()
                .method_26235((state, world, pos, entityType) -> false)
                .method_26236(class_2246::method_26122)
                .method_26243(class_2246::method_26122)
                .method_26245(class_2246::method_26122)
                .method_50012(class_3619.field_15972);
    }

    /**
     * Gets the base settings for wooden pressure plates.
     */
    private static class_4970.class_2251 getBaseWoodenPlateSettings() {
        // Differs from the stone settings by passing class_2766.field_12651 where stone passes
        // field_12653, adding method_50013 and leaving out method_29292. Callers append the map
        // color.
        return class_4970.class_2251.method_9637()
                .method_51369()
                .method_51368(class_2766.field_12651)
                .method_9634()
                .method_9632(0.5f)
                .method_50013()
                .method_50012(class_3619.field_15971);
    }


    /**
     * Gets the base settings for stone pressure plates.
     */
    private static class_4970.class_2251 getBaseStonePlateSettings() {
        // Also used directly for the three unprefixed plates, which append field_16023 just as the
        // "stone" set does.
        return class_4970.class_2251.method_9637()
                .method_51369()
                .method_51368(class_2766.field_12653)
                .method_29292()
                .method_9634()
                .method_9632(0.5f)
                .method_50012(class_3619.field_15971);
    }

    /**
     * Gets the base settings for weighted pressure plates (iron and gold).
     */
    private static class_4970.class_2251 getWeightedPlateSettings() {
        // Unlike the wood and stone settings, this has no method_51368 call. The map color is left
        // to registerWeightedSet.
        return class_4970.class_2251.method_9637()
                .method_51369()
                .method_29292()
                .method_9634()
                .method_9632(0.5f)
                .method_50012(class_3619.field_15971);
    }

    /**
     * Registers a custom wood set with pressure plates.
     */
    private static void registerWoodSet(String woodType, class_8177 blockSetType, class_3620 mapColor) {
        // Each of the three plates gets its own block instance and its own settings chain, and the
        // id suffix is the only difference between them.
        registerWithItem(woodType + "_entity_pressure_plate", new EntityPressurePlateBlock(blockSetType, getBaseWoodenPlateSettings().method_31710(mapColor)));
        registerWithItem(woodType + "_villager_pressure_plate", new EntityPressurePlateBlock(blockSetType, getBaseWoodenPlateSettings().method_31710(mapColor)));
        registerWithItem(woodType + "_pokemon_pressure_plate", new EntityPressurePlateBlock(blockSetType, getBaseWoodenPlateSettings().method_31710(mapColor)));
    }

    /**
     * Registers a custom stone set with pressure plates.
     */
    private static void registerStoneSet(String stoneType, class_8177 blockSetType, class_3620 mapColor) {
        // Ids follow the same pattern as the wood sets, for example
        // polished_blackstone_villager_pressure_plate.
        registerWithItem(stoneType + "_entity_pressure_plate", new EntityPressurePlateBlock(blockSetType, getBaseStonePlateSettings().method_31710(mapColor)));
        registerWithItem(stoneType + "_villager_pressure_plate", new EntityPressurePlateBlock(blockSetType, getBaseStonePlateSettings().method_31710(mapColor)));
        registerWithItem(stoneType + "_pokemon_pressure_plate", new EntityPressurePlateBlock(blockSetType, getBaseStonePlateSettings().method_31710(mapColor)));
    }

    /**
     * Registers a weighted pressure plate set.
     */
    private static void registerWeightedSet(String type, int weight, class_8177 blockSetType, class_3620 mapColor) {
        registerWithItem(type + "_entity_pressure_plate", new WeightedEntityPressurePlateBlock(weight, blockSetType, getWeightedPlateSettings().method_31710(mapColor)));
        registerWithItem(type + "_villager_pressure_plate", new WeightedEntityPressurePlateBlock(weight, blockSetType, getWeightedPlateSettings().method_31710(mapColor)));
        registerWithItem(type + "_pokemon_pressure_plate", new WeightedEntityPressurePlateBlock(weight, blockSetType, getWeightedPlateSettings().method_31710(mapColor)));
    }

    /**
     * Registers a block in the game registry.
     *
     * @param id    The ID of the block.
     * @param block The block instance.
     * @param <T>   The type of the block.
     * @return The registered block.
     */
    public static <T extends class_2248> T register(String id, T block) {
        // Adding before registering keeps the list in call order: the seven field blocks first,
        // then the static block's plates in set order.
        ENTITY_BARRIER_BLOCKS.add(block);
        // Returns the block as T, so the caller keeps its concrete type.
        return class_2378.method_10230(class_7923.field_41175, EntityBarrier.id(id), block);
    }
    /**
     * Registers a block and its associated item in the game registry.
     *
     * @param id       The ID of the block and item.
     * @param block    The block instance.
     * @param settings The item settings.
     * @param <T>      The type of the block.
     * @return The registered block.
     */
    public static <T extends class_2248> T registerWithItem(String id, T block, class_1792.class_1793 settings) {
        // The item is built from the returned instance, so it wraps the same block that was
        // registered, under an identical id. The first call into ItemInit also initializes that
        // class, which registers its detector items.
        T registeredBlock = register(id, block);
        ItemInit.register(id, new class_1747(registeredBlock, settings));
        return registeredBlock;
    }

    public static <T extends class_2248> T registerWithItem(String id, T block) {
        // Uses default item settings with no changes applied.
        return registerWithItem(id, block, new class_1792.class_1793());
    }

    /**
     * The body is empty, but calling it forces class initialization, which runs every registration
     * above once; any later call does nothing.
     */
    public static void load() {
    }
}

/*
 * Queues two entity types, M2 and DigiTyper, in a deferred register under the "valnovel"
 * namespace. The register stays empty in the game until register(bus) attaches it to a mod event
 * bus.
 */
package com.valnovel.registry;

import com.valnovel.entity.DigiTyperEntity;
import com.valnovel.entity.M2Entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {
    /**
     * Entity types are only queued here under the "valnovel" namespace. Nothing exists until
     * register(bus) attaches this to the mod event bus.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "valnovel");

    /**
     * The builder supplier only runs when Forge fires the entity registry event, so M2.get() works
     * only after that point. M2 is in the MONSTER category and DIGITYPER is in MISC.
     */
    public static final RegistryObject<EntityType<M2Entity>> M2 = ENTITIES.register("m2",
            () -> EntityType.Builder.m_20704_(M2Entity::new, MobCategory.MONSTER)
                    .m_20699_(1.15F, 3.1F).m_20702_(48).m_20712_("m2"));

    public static final RegistryObject<EntityType<DigiTyperEntity>> DIGITYPER = ENTITIES.register("digityper",
            () -> EntityType.Builder.m_20704_(DigiTyperEntity::new, MobCategory.MISC)
                    .m_20699_(1.2F, 2.9F).m_20702_(32).m_20712_("digityper"));

    private ModEntities() {
    }

    /**
     * Call this once with the mod event bus during mod construction, before registration runs, or
     * neither entity type will exist.
     */
    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }
}

/*
 * Supplies attribute sets for both entity types when Forge fires EntityAttributeCreationEvent on
 * the mod bus. The annotation subscribes the static handler automatically. Each set starts from
 * the entity class's m_21552_ builder, overrides some values, and is finished by m_22265_.
 */
package com.valnovel.registry;

import com.valnovel.entity.DigiTyperEntity;
import com.valnovel.entity.M2Entity;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "valnovel", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModEntityEvents {
    private ModEntityEvents() {
    }

    @SubscribeEvent
    public static void entityAttributes(EntityAttributeCreationEvent event) {
        // Calling get() here is valid because this event fires after the entity registry is
        // populated. M2 overrides four attributes with the values 36, 0.35, 6 and 48.
        event.put(ModEntities.M2.get(), M2Entity.m_21552_()
                .m_22268_(Attributes.f_22276_, 36.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22277_, 48.0D)
                .m_22265_());
        // DigiTyper overrides only two attributes, and one of them is set to 0.0; every other
        // attribute keeps the m_21552_ default.
        event.put(ModEntities.DIGITYPER.get(), DigiTyperEntity.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22265_());
    }
}

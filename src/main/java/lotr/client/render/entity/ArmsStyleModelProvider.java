/*
 * Supplies a biped model for the given arm style.
 */
package lotr.client.render.entity;

import lotr.client.render.entity.model.LOTRBipedModel;

@FunctionalInterface
public interface ArmsStyleModelProvider {
	/**
	 * wearSlimArms selects the slim-armed variant.
	 */
	LOTRBipedModel getModelForArmsStyle(boolean wearSlimArms);
}

package lotr.common.entity.npc.data;

/**
 * What an NPC is as a person: its gender, chosen when it spawns.
 */
public class NPCPersonalInfo {
	/**
	 * False until set, so an NPC is male by default.
	 */
	private boolean female;

	public boolean isFemale() {
		return female;
	}

	public void setFemale(boolean female) {
		this.female = female;
	}
}

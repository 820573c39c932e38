/*
 * Immutable invitation record: the fellowship's id and name plus the inviting player's id and
 * name, held in public final fields.
 */
package lotr.common.fellowship;

import java.util.UUID;

public class FellowshipInvite {
	public final UUID fellowshipID;
	public final String fellowshipName;
	public final UUID invitor;
	public final String invitorName;
	
	public FellowshipInvite(UUID fellowshipUUID, String fellowshipName, UUID invitor, String invitorName)
	{
		this.fellowshipID=fellowshipUUID;
		this.fellowshipName=fellowshipName;
		this.invitor=invitor;	
		this.invitorName=invitorName;
	}
}

/*
 * Holds three on/off choices for import notifications and converts them to and from a
 * three-character string of '1' and '0', one position per choice.
 */
package MITI.server.services.notification.impl;

public class ImportNotification
{
	/**
	 * Each constant equals the string index that the constructor reads and toString writes for
	 * that choice.
	 */
	public static final int FAILS_FOR_ANY_REASON = 0;
	public static final int SUCCEEDS_BRINGING_CHANGES = 1;
	public static final int COMPLETES_BUT_THERE_ARE_NO_CHANGES = 2;
	
	private boolean failsForAnyReason = false;
	private boolean succeedsBringingChanges = false;
	private boolean completesButThereAreNoChanges = false;
	
	
	public ImportNotification(){}
	
	public ImportNotification(String flags)
	{
		// Null, empty, "false" or anything shorter than three characters leaves all three off;
		// "true" is tested next and turns all three on.
		if(flags == null || flags.isEmpty() || flags.equalsIgnoreCase("false") || flags.length()<3){
			//Keep with default values
			return;
		}else if(flags.equalsIgnoreCase("true")){
			this.failsForAnyReason = true;
			this.succeedsBringingChanges = true;
			this.completesButThereAreNoChanges = true;
			return;
		}
		// Only '1' turns a position on; any other character leaves it off. Characters past the
		// third are ignored, so "101x" turns on only the first and third flags.
		if(flags.charAt(0)== '1'){
			this.failsForAnyReason = true;
		}
		
		if(flags.charAt(1)== '1'){
			this.succeedsBringingChanges = true;
		}
		
		if(flags.charAt(2)== '1'){
			this.completesButThereAreNoChanges = true;
		}	
	}
	
	/**
	 * Always three characters, so passing the result back to the constructor restores the same
	 * three flags, for example "010".
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(this.failsForAnyReason?"1":"0");
		sb.append(this.succeedsBringingChanges?"1":"0");
		sb.append(this.completesButThereAreNoChanges?"1":"0");
		
		return sb.toString();
	}	
	
	public boolean isFailsForAnyReason()
	{
		return failsForAnyReason;
	}
	
	public void setFailsForAnyReason(boolean failsForAnyReason)
	{
		this.failsForAnyReason = failsForAnyReason;
	}
	
	public boolean isSucceedsBringingChanges()
	{
		return succeedsBringingChanges;
	}
	
	public void setSucceedsBringingChanges(boolean succeedsBringingChanges)
	{
		this.succeedsBringingChanges = succeedsBringingChanges;
	}
	
	public boolean isCompletesButThereAreNoChanges()
	{
		return completesButThereAreNoChanges;
	}
	
	public void setCompletesButThereAreNoChanges(boolean completesButThereAreNoChanges)
	{
		this.completesButThereAreNoChanges = completesButThereAreNoChanges;
	}
}

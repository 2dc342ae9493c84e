package MITI.web.mm.models.entity;

import MITI.web.common.RequestParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * flags that control what text will be shown in an entity node within the navigator diagram
 */
public class UINavigatorEntityDisplayOptions {
	

	private boolean includeAlternateName;
	
	private boolean includeDescription;
	
	private boolean includeContext;
	
	private boolean includeCertification;
	
	private boolean includeEndorsements;
	
	private boolean includeWarnings;
	
	private boolean includeComments;
	
	
	/**
	 * Unlike the request constructor, this leaves every flag false.
	 */
	public UINavigatorEntityDisplayOptions() {
		// no arg constructor
	}
	
	/**
	 * build the display options based off the selected parameters sent to us 
	 * @param requestParameters
	 */
	public UINavigatorEntityDisplayOptions(RequestParameters requestParameters) {
		// each option is on unless the request turns it off
		this.includeAlternateName = requestParameters.getBoolean("includeAlternateName", true);
		this.includeContext = requestParameters.getBoolean("includeContext", true);
		this.includeDescription = requestParameters.getBoolean("includeDescription", true);
		this.includeCertification = requestParameters.getBoolean("includeCertification", true);
		this.includeEndorsements = requestParameters.getBoolean("includeEndorsements", true);
		this.includeWarnings = requestParameters.getBoolean("includeWarnings", true);
		this.includeComments = requestParameters.getBoolean("includeComments", true);
	}
	

	/**
	 * @return the includeAlternateName
	 */
	public boolean isIncludeAlternateName() {
		return includeAlternateName;
	}


	/**
	 * @param includeAlternateName the includeAlternateName to set
	 */
	public void setIncludeAlternateName(boolean includeAlternateName) {
		this.includeAlternateName = includeAlternateName;
	}


	/**
	 * @return the includeContext
	 */
	public boolean isIncludeContext() {
		return includeContext;
	}


	/**
	 * @param includeContext the includeContext to set
	 */
	public void setIncludeContext(boolean includeContext) {
		this.includeContext = includeContext;
	}


	/**
	 * @return the includeDescription
	 */
	public boolean isIncludeDescription() {
		return includeDescription;
	}


	/**
	 * @param includeDescription the includeDescription to set
	 */
	public void setIncludeDescription(boolean includeDescription) {
		this.includeDescription = includeDescription;
	}


	/**
	 * @return the includeCertification
	 */
	public boolean isIncludeCertification() {
		return includeCertification;
	}


	/**
	 * @param includeCertification the includeCertification to set
	 */
	public void setIncludeCertification(boolean includeCertification) {
		this.includeCertification = includeCertification;
	}


	/**
	 * @return the includeEndorsements
	 */
	public boolean isIncludeEndorsements() {
		return includeEndorsements;
	}


	/**
	 * @param includeEndorsements the includeEndorsements to set
	 */
	public void setIncludeEndorsements(boolean includeEndorsements) {
		this.includeEndorsements = includeEndorsements;
	}


	/**
	 * @return the includeWarnings
	 */
	public boolean isIncludeWarnings() {
		return includeWarnings;
	}


	/**
	 * @param includeWarnings the includeWarnings to set
	 */
	public void setIncludeWarnings(boolean includeWarnings) {
		this.includeWarnings = includeWarnings;
	}


	/**
	 * @return the includeComments
	 */
	public boolean isIncludeComments() {
		return includeComments;
	}


	/**
	 * @param includeComments the includeComments to set
	 */
	public void setIncludeComments(boolean includeComments) {
		this.includeComments = includeComments;
	}
	
	
	/**
	 * returns the list of columns to display based on the current display options
	 * @return the column names
	 */
	public List<String> getSelectColumns() {
		// Column order is fixed whatever order the request uses: names, descriptions, context,
		// certification, then endorsement, warning and comment counts. Bracketed names use the
		// same square-bracket form UINavigatorEntity gives ordinary attribute names.
		List<String> columns = new ArrayList<String>();
		// The alternate-name and description options add two columns each. With every option on
		// the list has 9 entries, and with every option off it is empty.
		if (includeAlternateName) {
			columns.add("[Business Name]");
			columns.add("[Physical Name]");
		} 
		
		if (includeDescription) {
			columns.add("[Business Description]");
			columns.add("[Description]");
		}
		
		if (includeContext) {
			columns.add("#context#");
		} 
		
		if (includeCertification) {
			columns.add("#certified#");
		}
		
		if (includeEndorsements) {
			columns.add("#endorsement_count#");
		}
		
		if (includeWarnings) {
			columns.add("#warning_count#");
		}
		
		if (includeComments) {
			columns.add("#comment_count#");
		}
		return columns;
	}

}

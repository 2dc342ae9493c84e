/*
 * Converts a positional (fixed-width) file output component into a file writer transformation. The
 * base writer conversion runs first. Then the features of the writer's first connection data set
 * get start positions, computed from the column widths that getFieldLength reads from the FORMATS
 * table. The file descriptor is a fixed-width descriptor that carries a decimal separator only
 * when ADVANCED_SEPARATOR is present and true. The connection is a file connection.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRWriterTransformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class tFileOutputPositional extends GenericFileWriter
{	
	protected void internalConvert(MIRTransformation targetObject, INodeType source, MIRDiModel diModel) 
	{	
		// The base conversion runs before positions are assigned, and the data set read below is
		// taken from the transformation after this call.
		super.internalConvert(targetObject, source, diModel);
		
		//Process feature positions
		MIRWriterTransformation diTarget = (MIRWriterTransformation) targetObject;
		// Only the first connection data set is positioned; any further data sets keep whatever
		// positions they already have.
		MIRConnectionDataSet dataSet = (MIRConnectionDataSet) diTarget.getConnectionDataSets().first();
		setFeaturePositions(dataSet, source);
	}
	
	/**
	 * Sets feature position based on original Talend component parameters
	 * @param dataSet MIR data set 
	 * @param source - Talend node
	 */
	public static void setFeaturePositions(MIRConnectionDataSet dataSet, INodeType source)
	{
		// Get defined field lengths
		
		Map<String, Integer> fieldLength = getFieldLength(source);
		// Copies the features in their current position order, so index i follows the order in
		// which columns are written.
		List<MIRFeature> features = new ArrayList<MIRFeature>(dataSet.getFeatureByPosition());
			
		//Check if mapping provided
		if (features.size() > fieldLength.size())
			MBI_TALEND.WARNING_POSITIONAL_PATTERN_INVALID.log();
		
		//Direct mapping
		short nextPosition = 1;
		
		// Positions start at 1 and accumulate by width: with widths A=5, B=3 and C missing, A gets
		// 1, B gets 6 and C gets 9.
		for (int i=0; i<features.size(); i++)
		{
			features.get(i).setPosition(nextPosition);
			// A feature with no entry in FORMATS adds 0, so the next feature starts at the same
			// position as this one.
			nextPosition += fieldLength.containsKey(features.get(i).getName()) ? fieldLength.get(features.get(i).getName()) : 0;
		}	
	}
	
	@Override
	protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType nodeType)
	{
		MIRFixedWidthFileDescriptor result = new MIRFixedWidthFileDescriptor();
		
		// Without ADVANCED_SEPARATOR, or when it is false, the descriptor is returned with no
		// separator set.
		if (nodeType.isParameterExists("ADVANCED_SEPARATOR"))
		{
			INodeParameter advancedSeparator = nodeType.getParameter("ADVANCED_SEPARATOR");
			if (advancedSeparator.asBool())
				result.setDecimalSeparator(nodeType.getParameter("DECIMAL_SEPARATOR").getValue());
		}
		
		return result;
	}
	
	/**
	 * Reads component FORMATS parameter. Returns a map of column names to their field lengths. 
	 * @param tFileOutputPositionalNode - a job component node
	 * @return Field length per column name. 
	 */
    public static Map<String, Integer> getFieldLength(INodeType tFileOutputPositionalNode) 
    {
    	// Get formats
    	
    	Map<String,Integer> result = new HashMap<String,Integer>(); 
    	
    	// When FORMATS is absent, the map stays empty, every feature ends up at position 1, and a
    	// warning is logged if there is any feature.
    	if (tFileOutputPositionalNode.isParameterExists("FORMATS"))
    	{
        	INodeParameter delimiters = tFileOutputPositionalNode.getParameter("FORMATS");
        	List<INodeParameter> delimiterChildren = delimiters.getSubElementsByTagName("elementValue");
        	
        	// Each FORMATS row spans five elementValue entries: the column name comes first and
        	// its width second, and the other three are skipped.
        	for(int i=0 ; i < delimiterChildren.size();  i=i+5)
        	{
        		String name = delimiterChildren.get(i).getValue();
        		String length = delimiterChildren.get(i+1).getValue();
        		
        		// An empty or non-numeric width becomes 0; if a name repeats, the later row
        		// overwrites the earlier one.
        		Integer length_int = 0;
        		if (!length.isEmpty())
        			try {length_int = Integer.parseInt(length);} catch (NumberFormatException nfe) {}
        		
        		result.put(name, length_int);
         	}
    	}
    	
        return result;
    }
    
    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter,INodeType _node){ 
    	return new FileConnection(converter);
    }
}

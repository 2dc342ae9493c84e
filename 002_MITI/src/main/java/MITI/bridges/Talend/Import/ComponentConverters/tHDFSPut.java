package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeParameter;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.HDFSConnectionEx;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRTransformation;

import java.util.List;

public class tHDFSPut extends AbstractComponentConverter
{
	/*
	 *	This special component will be exported as file copy operations and 
	 *	should never create a Datasets.
	 *	@see {@link AbstractComponentConverter}.createMirTransformation
	 */
	@Override
	protected MIRTransformation createMirTransformation(INodeType source){
		return null;
	}
	
	/*
	 *	Reads the "FILES" element information and provides it 
	 *	to tHDFS_* readers and writers creators
	 *	@see {@link AbstractComponentConverter}.internalConvert 
	 */
	@Override
	protected void internalConvert(MIRTransformation targetObject, INodeType source, MIRDiModel diModel) 
	{
		INodeParameter param = source.getParameter("FILES");
		List<INodeParameter> filePairs = param.getSubElementsByTagName("elementValue");
		if (filePairs.size() > 0){
			// FILES is read as pairs: a local file, then its target name on HDFS.
			for (int i=0;i < filePairs.size();i=i+2){
				INodeParameter file = filePairs.get(i);
				INodeParameter dirOnHDFS = filePairs.get(i+1);
				createReaderWriter(file.getValue(), dirOnHDFS.getValue(), source, diModel);
			}
		}else //generate only one if no files are listed
			createReaderWriter("","", source, diModel);
	}	
	
	/**
	 * Create file reader/writer chunk of information for linking it to data flow
	 * @param sourceSourceFile 
	 * @param targetDirOnhdfs 
	 * @param sourceNode 
	 * @param diModel 
	 */
	private void createReaderWriter(String sourceSourceFile, String targetDirOnhdfs, INodeType sourceNode, MIRDiModel diModel){
		GenericMoveFile.createReaderWriter(new FileConnection(this){
		    	public String getPathInfo(){
	    			// The local path is LOCALDIR + "/", with the file name appended only when one
	    			// is given.
	    			String result = _node.getParameter("LOCALDIR").getValue()+" + \"/\"";
	    			if(!sourceSourceFile.isEmpty())
	    				result+=" + " + sourceSourceFile;
	    			return result;
		    	}
			}, 
			new HDFSConnectionEx(this){
		    	public String getPathInfo(){
	    			String result = super.getPathInfo()
	    				+" + \"/\" + "+sourceNode.getParameter("REMOTEDIR").getValue()+" + \"/\"";
	    			// The target name prefers the HDFS name and falls back to the local file name.
	    			// A quoted empty literal counts as empty. For example, REMOTEDIR r, local
	    			// a.txt and an empty target give base + "/" + r + "/"+a.txt.
	    			if(!targetDirOnhdfs.isEmpty() && !targetDirOnhdfs.equals("\"\""))
	    				result+="+" + targetDirOnhdfs;
	    			else
	    				if(!sourceSourceFile.isEmpty() && !sourceSourceFile.equals("\"\""))
		    				result+="+" + sourceSourceFile;
	    			return result;
	    			
    			}
			}, sourceNode, diModel);
	}
}

/*
 * Checks that a COBOL copybook target file can be opened through the Hadoop file system, and hands
 * out the metadata reader built for it. processFile creates the reader from the inherited
 * fileSystem and targetFile fields, then opens a stream as a probe and closes it.
 * getFSDataInputStream and getFSDataMetadataReader need processFile to have run first, because the
 * reader starts out null.
 */
package MITI.bridges.cobolcopybook.Import;

import MITI.bridges.cobolcopybook.Import.format.CobolCopybookFileFormatRecognizer;
import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.MetadataReader;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.IOException;
import java.io.InputStream;

import org.apache.hadoop.conf.Configuration;

public class CobolCopybookFileProcessor  extends FileProcessorAbstract  
{	
	private MetadataReader metadataReader;

	public CobolCopybookFileProcessor(Configuration hadoopConfiguration)
	{					
		this.hadoopConfiguration=hadoopConfiguration;
		metadataReader=null;
	}

	public FileFormatRecognizer getFileFormatRecognizer() {
		return new CobolCopybookFileFormatRecognizer();
	}                 
	         
	public boolean processFile(){
		boolean ret;
		InputStream stream=null;
		metadataReader = new MetadataReader(fileSystem, targetFile);
		stream=getFSDataInputStream();
		if(stream!=null)
		{
			try {
				// The stream is only a probe, so a failure to close it is ignored and the file
				// still counts as readable.
				stream.close();
			} catch (IOException e) {
			}
			ret=true;
		}
		else ret=false;						
		return ret;
	}
	
	public MetadataReader getFSDataMetadataReader() {
		return metadataReader;
	}
	
	public InputStream getFSDataInputStream()
	{
		InputStream stream;
		try {
			stream = metadataReader.getStream();
		} catch (IOException e) {
			BLIB.DBG_DEBUG.log(e,"Failed to read data from "+targetFile);
			stream=null;
		}						
		return stream;
	}
	
	public void preProcessFolder(String FolderToProcess) {

	}

}

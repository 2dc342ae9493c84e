/*
 * Gives the positional import its format recognizer and its streams on the target file, opened
 * through MetadataReader from fields the base class holds; open failures are logged and become a
 * null stream or false.
 */
package MITI.bridges.PositionalFile.Import;

import MITI.bridges.PositionalFile.Import.format.FileFormatRecognizerPositional;
import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.metadata.MetadataReader;
import MITI.messages.MIRModelBridge.BLIB;

import java.io.IOException;
import java.io.InputStream;

import org.apache.hadoop.conf.Configuration;

public class FileProcessorPositional extends FileProcessorAbstract
{
   public FileProcessorPositional(Configuration hadoopConfiguration)
   {
      this.hadoopConfiguration = hadoopConfiguration;
   }
   
   @Override
   public FileFormatRecognizer getFileFormatRecognizer()
   {
      return new FileFormatRecognizerPositional();
   }
   
   @Override
   public boolean processFile()
   {
       // Opens the file only to prove it can be read, then closes it at once; close errors are
       // ignored.
       final InputStream fsDataInputStream = getFSDataInputStream();
       if (fsDataInputStream != null) {
           try {
               fsDataInputStream.close();
           }
           catch (IOException e) {
               // do nothing
           }
       }
       return fsDataInputStream != null;
   }
   
   @Override
   public InputStream getFSDataInputStream()
   {
       // Null on an open failure; a non-null stream belongs to the caller, who must close it.
       InputStream fsDataInputStream = null;
       try {
           fsDataInputStream = MetadataReader.getStream(fileSystem, targetFile);
       } 
       catch (IOException e) {
           BLIB.DBG_DEBUG.log(e, "Failed to read data from " + targetFile);
       }
       return fsDataInputStream;
   }

   @Override
   public void preProcessFolder(String folderPath) {
   }
}

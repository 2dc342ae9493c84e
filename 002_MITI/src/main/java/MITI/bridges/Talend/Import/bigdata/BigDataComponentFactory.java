/*
 * Builds one shared table of converters for big-data file components, keyed by component name. The
 * private constructor runs loadConverters, which uses reflection to call each static,
 * parameterless method of this class that returns IComponentConverter. Each result is stored under
 * the method name minus its first three characters. Every such method returns an anonymous reader
 * or writer subclass that decides whether the path is a file or a folder, which node parameter
 * holds that path, and which flat-file descriptor to build from the node's parameters. The
 * positional pair also extends internalConvert to set field positions.
 */
package MITI.bridges.Talend.Import.bigdata;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.IComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.tFileInputPositional;
import MITI.bridges.Talend.Import.ComponentConverters.tFileOutputPositional;
import MITI.bridges.Talend.Import.bigdata.files.AbstractBigDataFileReader;
import MITI.bridges.Talend.Import.bigdata.files.AbstractBigDataFileWriter;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRWriterTransformation;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public class BigDataComponentFactory {
  /**
   * Created on the first getInstance call; later calls return the same object, so the reflective
   * scan in the constructor runs once for it.
   */
  private static BigDataComponentFactory instance = null;
  public static BigDataComponentFactory getInstance() {
    if(instance == null) {
      instance = new BigDataComponentFactory();
    }
    return instance;
  }
  
  /**
   * Filled once by the constructor. getConverters hands out this same map, so a change made by one
   * caller is seen by every other caller.
   */
  private Map <String, IComponentConverter> converters = null;
  
  private BigDataComponentFactory() {
    this.converters = this.loadConverters();
  }
  
  public Map<String, IComponentConverter> getConverters() { return this.converters; }
  
  private Map <String, IComponentConverter> loadConverters() {
    
    Map <String, IComponentConverter> converters = new HashMap <String, IComponentConverter>();

    // getDeclaredMethods also lists package-private methods such as the converter getters.
    // getInstance is static and parameterless too, but the return-type test skips it.
    Method[] methods = BigDataComponentFactory.class.getDeclaredMethods();
    for (Method m : methods) {
      if ((Modifier.isStatic(m.getModifiers())) &&
          (m.getReturnType() == IComponentConverter.class) &&
          (m.getParameterCount() == 0)) {
        String name = m.getName();

        try {
          IComponentConverter converter = (IComponentConverter) m.invoke(null);
          // The key drops the three-letter prefix: gettFileInputDelimited is stored as
          // tFileInputDelimited. Adding a converter therefore only needs a new static method named
          // get plus the component name.
          converters.put(name.substring(3), converter);
        }
        catch (Exception e) {
          // A getter that throws is logged with its stack trace and left out of the table, and the
          // scan goes on with the remaining methods.
          StringWriter writer = new StringWriter();
          e.printStackTrace(new PrintWriter(writer));
          BLIB.DBG_DEBUG.log("Call to create conterter failed " + name + "\r\n" + writer.toString());
        }

      }
    }

    return converters;
  }

  /**
   * Delimited file read converter
   * 
   * @return
   */
  static IComponentConverter gettFileInputDelimited() {
    // Reads one file named by FILENAME and fills a delimited descriptor from whichever separator,
    // escape and header parameters the node has.
    return new AbstractBigDataFileReader() {
      @Override
      protected boolean isFolder() { return false; }
      @Override
      protected String getPathParameterName() { return"FILENAME"; }
      @Override
      protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        MIRDelimitedFileDescriptor delimitedFlatFileDescriptor = new MIRDelimitedFileDescriptor();

        // separator
        if (node.isParameterExists("FIELDSEPARATOR")) {
          delimitedFlatFileDescriptor.setDelimiter(node.getParameter("FIELDSEPARATOR").getValue());
        }

        // decimal separator
        if (node.isParameterExists("ADVANCED_SEPARATOR") &&
            node.getParameter("ADVANCED_SEPARATOR").asBool()) {
          // The decimal separator is taken only when the advanced-separator switch is on and the
          // value exists; otherwise it is left unset here.
          if (node.isParameterExists("DECIMAL_SEPARATOR")) {
            delimitedFlatFileDescriptor.setDecimalSeparator(node.getParameter("DECIMAL_SEPARATOR").getValue());
          }
        }

        // parse escape character
        if (node.isParameterExists("CSV_OPTION") && node.getParameter("CSV_OPTION").asBool() &&
            (node.isParameterExists("ESCAPE_CHAR"))) {
          // The escape character is used only in CSV mode, so a node that has ESCAPE_CHAR but
          // CSV_OPTION false gets none.
          delimitedFlatFileDescriptor.setEscapeCharacter(node.getParameter("ESCAPE_CHAR").getValue());
        }

        // header
        if (node.isParameterExists("HEADER") &&
            node.getParameter("HEADER").isInteger()) {
          // An integer HEADER gives the rows to skip, so 2 skips two rows. When HEADER is missing
          // or not an integer, the mere presence of INCLUDEHEADER, whatever its value, skips one
          // row. With neither parameter, no skip count is set.
          delimitedFlatFileDescriptor.setFirstRowsToSkip(node.getParameter("HEADER").asInteger());
        }
        else if(node.isParameterExists("INCLUDEHEADER")) {
          delimitedFlatFileDescriptor.setFirstRowsToSkip(1);
        }
        
        return delimitedFlatFileDescriptor;
      }
    };
  }
  
  
  /**
   * Delimited file write converter
   * 
   * @return
   */
  static IComponentConverter gettFileOutputDelimited() {
    // Writes into the folder named by FOLDER. Delimiter, decimal separator and escape character
    // are taken as in the delimited reader, but no header rows are set.
    return new AbstractBigDataFileWriter() {
      @Override
      protected boolean isFolder() { return true; }
      @Override
      protected String getPathParameterName() { return"FOLDER"; }
      @Override
      protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        MIRDelimitedFileDescriptor mirFileDescriptor = new MIRDelimitedFileDescriptor();

        // separator
        if (node.isParameterExists("FIELDSEPARATOR")) {
          mirFileDescriptor.setDelimiter(node.getParameter("FIELDSEPARATOR").getValue());
        }

        // decimal separator
        if (node.isParameterExists("ADVANCED_SEPARATOR") &&
            node.getParameter("ADVANCED_SEPARATOR").asBool()) {
          if (node.isParameterExists("DECIMAL_SEPARATOR")) {
            mirFileDescriptor.setDecimalSeparator(node.getParameter("DECIMAL_SEPARATOR").getValue());
          }
        }

        // parse escape character
        if (node.isParameterExists("CSV_OPTION") &&
            node.getParameter("CSV_OPTION").asBool() &&
            (node.isParameterExists("ESCAPE_CHAR"))) {
          mirFileDescriptor.setEscapeCharacter(node.getParameter("ESCAPE_CHAR").getValue());
        }
        
        return mirFileDescriptor;
      }
    };
  }
  
  /**
   * Parquet file read converter
   * 
   * @return
   */
  static IComponentConverter gettFileInputParquet() {
    // Parquet input gets an empty fixed-width descriptor, and no node settings other than the
    // FILENAME path are read.
    return new AbstractBigDataFileReader() {
      @Override
      protected boolean isFolder() { return false; }
      @Override
      protected String getPathParameterName() { return"FILENAME"; }
      @Override
      protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        MIRFixedWidthFileDescriptor fixedWidthFileDescriptor = new MIRFixedWidthFileDescriptor();
        return fixedWidthFileDescriptor;
      }
    };
  }
  
  /**
   * Parquet file write converter
   * 
   * @return
   */
  static IComponentConverter gettFileOutputParquet() {
    // Unlike the delimited and Avro writers, this one targets a single file named by FILENAME
    // rather than a folder.
    return new AbstractBigDataFileWriter() {
      @Override
      protected boolean isFolder() { return false; }
      @Override
      protected String getPathParameterName() { return"FILENAME"; }
      @Override
      protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        MIRFixedWidthFileDescriptor fixedWidthFileDescriptor = new MIRFixedWidthFileDescriptor();
        return fixedWidthFileDescriptor;
      }
    };
  }
  
  /**
   * AVRO file read converter
   * 
   * @return
   */
  static IComponentConverter gettAvroInput() {
    // Avro input reads the file named by FILENAME into an empty delimited descriptor.
    return new AbstractBigDataFileReader() {
      @Override
      protected boolean isFolder() { return false; }
      @Override
      protected String getPathParameterName() { return"FILENAME"; }
      @Override
      protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        MIRDelimitedFileDescriptor delimitedFlatFileDescriptor = new MIRDelimitedFileDescriptor();
        return delimitedFlatFileDescriptor;
      }
    };
  }

  /**
   * AVRO file write converter
   * 
   * @return
   */
  static IComponentConverter gettAvroOutput() {
    // Avro output writes to the folder named by FOLDER with an empty delimited descriptor.
    return new AbstractBigDataFileWriter() {
      @Override
      protected boolean isFolder() { return true; }
      @Override
      protected String getPathParameterName() { return"FOLDER"; }
      @Override
      protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        MIRDelimitedFileDescriptor mirFileDescriptor = new MIRDelimitedFileDescriptor();
        return mirFileDescriptor;
      }
    };
  }
  
  /**
   * File Input Full Row converter
   * 
   * @return
   */
  static IComponentConverter gettFileInputFullRow() {
    return new AbstractBigDataFileReader() {
      @Override
      protected boolean isFolder() { return false; }
      @Override
      protected String getPathParameterName() { return"FILENAME"; }
      @Override
      protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        MIRDelimitedFileDescriptor delimitedFlatFileDescriptor = new MIRDelimitedFileDescriptor();
        // Only a positive HEADER count is applied, so 0 or a negative value leaves the skip count
        // unset. Here HEADER goes through asInteger without the isInteger test the delimited
        // reader uses.
        if(node.isParameterExists("HEADER")) {
          int headerRows = node.getParameter("HEADER").asInteger();
          if(headerRows > 0) {
            delimitedFlatFileDescriptor.setFirstRowsToSkip(headerRows);
          }
        }
        return delimitedFlatFileDescriptor;
      }
    };
  }
  
  /**
   * Positional file reading converter
   * 
   * @return
   */
  static IComponentConverter gettFileInputPositional() {
    // Reads one file named by FILENAME with an empty descriptor; the column layout comes from
    // PATTERN in internalConvert below.
    return new AbstractBigDataFileReader() {
      @Override
      protected boolean isFolder() { return false; }
      @Override
      protected String getPathParameterName() { return"FILENAME"; }
      @Override
      protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        MIRDelimitedFileDescriptor delimitedFlatFileDescriptor = new MIRDelimitedFileDescriptor();
        
        return delimitedFlatFileDescriptor;
      }
      @Override
      protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model) {
        super.internalConvert(transformation, node, model);
        
        // After the base conversion, the first connection data set of the reader transformation
        // gets field positions. These come from PATTERN, passed through the context processor's
        // parseContextEntries and then to tFileInputPositional.
        MIRConnectionDataSet dataSet = (MIRConnectionDataSet)((MIRReaderTransformation)transformation).getConnectionDataSets().first();
        String pattern = node.getParameter("PATTERN").getValue();
        tFileInputPositional.setFeaturePositions(dataSet, this.contextProcessor.parseContextEntries(node, pattern));
      }

    };
  }

  /**
   * Positional file writing converter
   * 
   * @return
   */
  static IComponentConverter gettFileOutputPositional() {
    return new AbstractBigDataFileWriter() {
      @Override
      protected boolean isFolder() { return true; }
      @Override
      protected String getPathParameterName() { return"FOLDER"; }
      @Override
      protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        // Writes into the folder named by FOLDER; the decimal separator is copied only when
        // ADVANCED_SEPARATOR is on.
        MIRFixedWidthFileDescriptor fixedWidthFileDescriptor = new MIRFixedWidthFileDescriptor();
 
        // decimal separator
        if (node.isParameterExists("ADVANCED_SEPARATOR") &&
            node.getParameter("ADVANCED_SEPARATOR").asBool()) {
          fixedWidthFileDescriptor.setDecimalSeparator(node.getParameter("DECIMAL_SEPARATOR").getValue());
        }

        return fixedWidthFileDescriptor;
      }
      @Override
      protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model) {
        super.internalConvert(transformation, node, model);
        
        // After the base conversion, tFileOutputPositional sets the positions of the writer's
        // first connection data set from the node itself.
        MIRConnectionDataSet dataSet = (MIRConnectionDataSet)((MIRWriterTransformation)transformation).getConnectionDataSets().first();
        tFileOutputPositional.setFeaturePositions(dataSet, node);
      }
      
    };

  }

}

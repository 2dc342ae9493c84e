/*
 * Imports a positional (fixed-width) file definition into a store model. preprocess opens and
 * validates the file through FileProcessorPositional; run then parses the comma-separated
 * definition lines into POSRow entries held in rows, and processStream turns them into one class
 * whose attributes carry position, comment and a derived data type built by getDatatype. The rows
 * list is shared state between parsing and model building and is cleared afterwards, so parsing
 * must precede processStream within one run.
 */
package MITI.bridges.PositionalFile.Import;

import MITI.MIRException;
import MITI.bridges.PositionalFile.Common.PositionalCommon;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.file.common.metadata.FileProcessorAbstract;
import MITI.bridges.file.common.mimb.ImportBridgeCommon;
import MITI.bridges.file.common.utils.FileNameParser;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRFileMetadataCommon.MBI_FILEMCOM;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRPositionalFile.MBI_POSFILE;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class MIRPositionalFileImport extends ImportBridgeCommon {

    /**
     * One parsed definition line; width stays 0 and dataType and comment stay empty when the line
     * omits them.
     */
    private class POSRow {
        public String columnName;
        public int position;
        public int width;
        public String dataType;
        public String comment;

        public POSRow(String columnName, int position, int width,
                String dataType, String comment) {
            this.columnName = columnName;
            this.position = position;
            this.width = width;
            this.dataType = dataType;
            this.comment = comment;
        }
    }

    /**
     * Set by run; the helper methods below add packages, classes and types to it, so they are only
     * valid during run.
     */
    private MIRStoreModel model = null;
    /**
     * Created in run before getDatatype uses it to map type names.
     */
    private MIRDataTypeConverter dataTypeConverter;
    /**
     * Filled by isImportableModel in file order and consumed by processStream; cleared at the end
     * of run.
     */
    private ArrayList<POSRow> rows = new ArrayList<POSRow>();
    private FileProcessorPositional fileProcessor = null;
    
    /**
     * Checks that the file can be opened and validated without parsing it; the invalid-format
     * message is logged only outside Hadoop.
     */
    @Override
    public boolean test(BridgeOptions options) throws MIRException {
       init(options);
       
       boolean res = preprocess();
       if (!res) {
          if (hadoopConfiguration == null) {
             MBI_FILEMCOM.ERR_INVALID_FORMAT.log(this.options.getFilePath());
          }
       }
       
       return res;
    }
    
    /**
     * Each step short-circuits: a failed init or validation returns false before the file is
     * opened.
     */
    private boolean preprocess() throws MIRException {
        fileProcessor = (FileProcessorPositional) getFileProcessor();
        if (!fileProcessor.init(options.getFilePath(), hadoopConfiguration)) {
            return false;
        }
        if (!fileProcessor.validateFile()) {
            return false;
        }
        return fileProcessor.processFile();
    }
    
    /**
     * Returns null when preprocess fails; otherwise parses the file, builds the model and returns
     * it.
     */
    @Override
    public MIRStoreModel run(BridgeOptions options) throws MIRException {
        init(options);
        
        boolean res = preprocess();
        if (!res) {
            if (hadoopConfiguration == null) {
                MBI_FILEMCOM.ERR_INVALID_FORMAT.log(this.options.getFilePath());
            }
            return null;
        }
    	    	   
        // Get the folder that has the file
        final String filePath = this.options.getFilePath();
    	
        if (isImportableModel(filePath)) {
            try {
                FileNameParser fnp = FileNameParser.parse(filePath);
                String path = fnp.getParentFolderPath();
                // Strips a file URL prefix so the folder name reads as a plain path, e.g.
                // file:/data/in becomes data/in.
                path = path.replace("file:/", "");
                String fileName = fnp.getFileNameWithExtension();
            		
                model = new MIRStoreModel();
                // Outside Hadoop the model is named by the full file path, on Hadoop by the file
                // name alone.
                if (hadoopConfiguration == null) {
                    model.setName( filePath );
                }
                else {
                    model.setName( fileName );
                }

                model.setNativeType("Positional");
                model.setStoreType((byte) 2);
                // The converter maps each definition type name to an import type name in
                // getDatatype; the model itself is tagged as a FILE data store.
                MIRDataStoreVersion fdsv = new MIRDataStoreVersion("ODBC", 2,0,0);
                dataTypeConverter = new MIRDataTypeConverter(fdsv, "MIRGENERIC");
                MIRDataTypeLib.setDataStore( model, new MIRDataStoreVersion("FILE", 1,0,0) );
                model.setSystemTypeOld("FILE");
        
                if (hadoopConfiguration == null) {
                    MBI_POSFILE.PARSING_POS_FILE.log();
                }

                processStream(path, fileName);
	
                MIRTypeLib.factorizeTypes(model);
                		
                setMetadataOrigin();
            }
            finally {
                // Clears rows so a later run on the same instance does not repeat attributes.
                cleanup();
            }
        }
        
        return model;
    }

    private void cleanup() throws MIRException {
        rows.clear();
    }

    /**
     * Parses every line after the header into rows, checking positions as it goes; malformed lines
     * raise MIRException, so the result is true whenever parsing completes.
     */
    private boolean isImportableModel(String filePath) throws MIRException {
        boolean res = true;
        LineNumberReader reader = null;
        InputStreamReader readerIn = null;
        InputStream consumerIS = null;
        try {
           // Opens its own stream, since the one opened during preprocess was already closed.
           consumerIS = fileProcessor.getFSDataInputStream();
           readerIn = new InputStreamReader(consumerIS, StandardCharsets.UTF_8.name());
           reader = new LineNumberReader(readerIn);
           
           int lineNum = 0;
           String line;
           boolean first = true;
           // Set when the first row has no position: positions are then computed from widths
           boolean defaultPosition = false;
           // Seeded so that the first computed position is 0 + 1 = 1.
           int posePrev = 0;
           int widthPrev = 1;
           String columnName = "";
           int position;
           int width;
           String dataType;
           String comment;
           while ((line = reader.readLine()) != null) {
              ++lineNum;
              if (first) {
                 // PositionalCommon.header is a template, what was imported from file is ignored
                 first = false;
                 continue;
              }
  
              String columns[] = PositionalCommon.stringTokenizer(line);
              // A blank line splits into one empty token and is skipped without error.
              if ((columns == null) || (columns.length == 1 && columns[0].trim().isEmpty())) {
                 continue;
              }
              
              columnName = columns[0].trim();
              if (columnName.isEmpty()) {
                 throw new MIRException(MBI_POSFILE.COLUMN_NAME_IS_EMPTY.getMessage(lineNum));
              }
              // A line with only a name has no position column at all, which is an error even when
              // positions are computed.
              if (columns.length < 2) {
                 throw new MIRException(MBI_POSFILE.POSITION_IS_NOT_DEFINED.getMessage(lineNum));
              }
              position = 0;
              width = 0;
              dataType = "";
              comment = "";
              String tok = columns[1].trim();
              // An empty position is allowed here; only the first data row decides whether
              // positions are computed, so an empty position on a later row falls to the checks
              // below.
              if (tok.isEmpty()) {
                 if (rows.size() == 0) {
                    defaultPosition = true;
                 }
              } else {
                 try {
                    position = Integer.parseInt(tok);
                    if (position < 1) {
                       throw new MIRException(MBI_POSFILE.POSITION_LESS_THAN_ONE.getMessage(lineNum, tok));
                    }
                 } catch (NumberFormatException ex) {
                    throw new MIRException(MBI_POSFILE.POSITION_IS_INCORRECT.getMessage(lineNum, tok));
                 }
              }

              // Width is optional for explicitly positioned rows; unparsable text leaves it 0.
              if (columns.length > 2) {
                 tok = columns[2].trim();
                 try {
                    width = Integer.parseInt(tok);
                 }
                 catch (NumberFormatException ex) {
                    // Zero width,  ignore this
                 }
              }
              
              if (columns.length > 3) {
                 dataType = columns[3].trim();
              }
                            
              if (columns.length > 4) {
                 comment = columns[4].trim();
              }

              // A computed position is the previous position plus the previous width: with rows
              // id,,5 then name,,10 the positions become 0+1=1 and 1+5=6. Mixing explicit and
              // computed positions in one file is rejected in either direction.
              if (position == 0) {
                 if (!defaultPosition) {
                    throw new MIRException(MBI_POSFILE.ALL_ROWS_MUST_HAVE_POSITIONS.getMessage(lineNum));
                 }
                 // A computed position needs a width, or the next position could not be derived.
                 if (width == 0) {
                    throw new MIRException(MBI_POSFILE.WIDTH_IS_NOT_DEFINED.getMessage(lineNum));
                 }
                 position = posePrev + widthPrev;
              } else if (position > 0) {
                 if (defaultPosition) {
                    throw new MIRException(MBI_POSFILE.ROW_MUST_NOT_HAVE_POSITION.getMessage(lineNum));
                 }
              }

              // Positions must strictly increase; e.g. an explicit 5 after 5 fails with previous
              // value 5. The first row passes since posePrev starts at 0 and positions are at
              // least 1.
              if (position <= posePrev) {
                 throw new MIRException(MBI_POSFILE.POSITION_MUST_BE_GREATER_THAN_PREVIOUS.getMessage(lineNum, position, posePrev));
              }
              
              rows.add(new POSRow(columnName, position, width, dataType, comment));
              posePrev = position;
              // widthPrev is read only in computed mode, where every row has a nonzero width.
              widthPrev = width;
           }
           
        }
        catch (IOException e) {
           throw new MIRException(e);
        }
        finally {
           // Closes reader, wrapper and stream in turn; a close failure is logged and does not
           // replace the parse result or an exception already thrown.
           try {
              if (reader != null) {
                 reader.close();
              }
              if (readerIn != null) {
                 readerIn.close();
              }
              if (consumerIS != null) {
                 consumerIS.close();
              }
           }
           catch (IOException e) {
              MBI_POSFILE.FILE_IO_ERROR.log(filePath, e.toString());
              BLIB.DBG_DEBUG.log(e, e.getMessage());
              // ignore
           }
        }
        
        return res;
    }

    /**
     * Builds one file directory and one design package, both named after the parent folder,
     * holding a single class named after the file; each row becomes an attribute in file order.
     */
    private void processStream(String parentFolder, String className) {
        MIRFileDirectory dp = new MIRFileDirectory();
        dp.setName(parentFolder);
        model.addDataPackage(dp);
        MIRDesignPackage standardDP = (MIRDesignPackage) model.getDesignPackageIterator().next();

        MIRDesignPackage designPackage = new MIRDesignPackage();
        designPackage.setName(parentFolder);
        designPackage.setUserDefined(false);
        model.addDesignPackage(designPackage);

        
        MIRClass mirClass = new MIRClass();
        mirClass.setName(className);
        // Set the class type
        mirClass.setCppClassType((byte) 0);
        mirClass.setCppPersistent(true);
        designPackage.addNamespaceElement(mirClass);
        
        // Links the class into the file directory too, besides its home design package.
        dp.addImportedNamespaceElement(mirClass);

        for (POSRow row : rows) {
            MIRAttribute attr = new MIRAttribute();
            attr.setName(row.columnName);
            attr.setPhysicalName(row.columnName);
            attr.setPosition((short) row.position);
            if (!row.comment.isEmpty()) {
               attr.setComment(row.comment);
            }
            attr.setNativeType("Field");
            // Each attribute gets its own derived type, even when rows repeat a type name.
            attr.addType( getDatatype(row.dataType, row.width));
            mirClass.addFeature(attr);
        }
    }
    
    /**
     * Reuses a base type already in the model under this name, creating and adding one only on the
     * first request.
     */
    private MIRBaseType getBaseType(String importTypeName) {
        // Get the base type
        MIRType foundType = MIRTypeLib.getType(model, importTypeName, (short) 4);
        if (foundType == null) {
            foundType = MIRTypeLib.createBaseType(importTypeName);
            model.addType(foundType);
        }
        return (MIRBaseType) foundType;
    }

    /**
     * Splits a type like DECIMAL[10.2] into name DECIMAL, length 10 and scale 2; without brackets
     * the whole text is the name, and empty text becomes undefined.
     */
    private MIRType getDatatype(String dataType, int width) {
       String suffix = "";
       int length = 0;
       int decimalPlaces = 0;
       String typeName;
       if (dataType.isEmpty()) {
          typeName = "undefined";
       } else {
          int i = dataType.indexOf('[');
          int j = dataType.indexOf(']');
          if ((i != -1) && (j != -1)) {
             typeName = dataType.substring(0, i);
             suffix = dataType.substring(i + 1, j);
             String lenStr = suffix;
             String scaleStr = "";
             int k = suffix.indexOf('.');
             if (k != -1) {
                lenStr = suffix.substring(0, k);
                scaleStr = suffix.substring(k + 1, suffix.length());
             }
             // Non-numeric length or scale, or a missing .scale part, leaves the value 0.
             try {
                length = Integer.parseInt(lenStr);
             } catch (NumberFormatException ex) {
             }
             
             try {
                decimalPlaces = Integer.parseInt(scaleStr);
             } catch (NumberFormatException ex) {
             }
          } else {
             typeName = dataType;
          }
       }
       
       final String importTypeName = dataTypeConverter.getImportTypeName(typeName);
       
        
        //Get derivedDatatype    
        MIRDerivedType derivedType = new MIRDerivedType();

        derivedType.setName( typeName);
        derivedType.setDataType( importTypeName );
        // The native type keeps the text as written, brackets included.
        derivedType.setNativeDataType( dataType );
        
        // A positive row width wins as the length and no scale is set; the bracket length and
        // scale apply only when width is 0, e.g. DECIMAL[10.2] with width 8 gives length 8.
        if (width > 0) {
           derivedType.setLength(width);
        } else {
           derivedType.setLength(length);
           derivedType.setScale(decimalPlaces);
        }

        model.addType( derivedType );
        
        // Get the base type 
        MIRBaseType baseType = getBaseType(derivedType.getDataType());

        derivedType.addDerivedFromConcreteType(baseType);
        
       return derivedType;
    }

    /**
     * Records the file path as the model's source under the file-system file profile.
     */
    private void setMetadataOrigin() {
        MIRMetadataOrigin mo = generateMetadataOrigin();
        
        model.addMetadataOrigin(mo);
        
        mo.setSource(options.getFilePath());
        mo.setProfileId(ProfileIds.FILE_SYSTEM__FILE);
    }

    /**
     * Each call returns a new processor bound to the current Hadoop configuration; preprocess
     * keeps it for later stream reads.
     */
    @Override
    protected FileProcessorAbstract getFileProcessor() throws MIRException
    {
       return new FileProcessorPositional(hadoopConfiguration);
    }
    
}

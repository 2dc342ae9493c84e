/*
 * Builds data-integration model fragments for Spark calls: each public method adds lineage objects
 * to the given model and returns the data set a later call should use as its input. Most methods
 * convert an upstream classifier with SparkUtil.convert into an input and an output transformation
 * data set. The upstream-to-input classifier map goes to the model, and the input-to-output map
 * goes to the transformation. Column lineage is then added as feature maps, with a "SQL CONDITION"
 * condition feature collecting the columns that a join, filter, grouping, sort or duplicate check
 * depends on. The reader methods start such a chain from files, tables or SQL text, and the writer
 * methods end it with a connection data set filed under a store connection.
 */
package MITI.bridges.spark.common;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.spark.Import.SparkUtil;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionAtomType;
import MITI.code.analyzer.Sequence;
import MITI.messages.MIRApacheSpark.MBI_SPRK;
import MITI.sdk.MIRAggregationTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionNamespace;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRExpressionTransformation;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFilteringTransformation;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRJoinTransformation;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRUnionTransformation;
import MITI.sdk.MIRWriterTransformation;
import MITI.util.Pair;
import MITI.util.log.MIRLogger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

/**
 * Static utility class for creating MIR transformation objects used by the
 * Spark bridge.
 * All methods append new transformations to the provided model.
 */
//CHECKSTYLE.OFF: HiddenField
public class Transformations {

    /**
     * Create a [MIRReaderTransformation] representing a SQL query and run SparkSQL parser
     * on it.
     */
    public static List<MIRObject> sql(String sql, MIRDiModel model) {
        // Only the output data set trng is returned. The parser is handed cmap, which carries the
        // raw SQL text as its operation and trng as its destination classifier, and whatever the
        // parse adds to the model comes from that pair.
        List<MIRObject> result = new LinkedList<>();

        MIRReaderTransformation trans = new MIRReaderTransformation();
        trans.setName("SQL");
        model.addTransformationUniqueName(trans);

        MIRClassifierMap cmap = new MIRClassifierMap();
        cmap.setOperation(sql);
        trans.addClassifierMap(cmap);

        MIRTransformationDataSet trng = new MIRTransformationDataSet();
        trng.setName("sql");
        trans.addOutputTransformationDataSet(trng);
        // trng is made the destination of cmap before parse is called, so cmap already links the
        // SQL text to its target data set when the parser receives it.
        cmap.addDestinationClassifier(trng);

        SparkSqlParser parser = new SparkSqlParser(MIRLogger.getLogger(), model);
        // A parse failure is not fatal. A warning with the SQL text and a debug entry with the
        // message and full stack trace are logged, and trng is still returned, lacking whatever
        // the parse would have added.
        try {
            parser.parse(cmap);
        }
        catch (MIRException e) {
            MBI_SPRK.WARN_FAILED_PARSING_SQL.log(cmap.getOperation());
            // The stack trace is rendered to text through a StringWriter so that it can be passed
            // to the debug message as a plain string argument.
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            MBI_SPRK.DBG_ERROR.log(e.getMessage(), sw.toString());
        }
        result.add(trng);
        return result;
    }

    /**
     * Create a [MIRJoinTransformation].
     *
     * @param lastLeftObject  Input classifier object for the "left".
     * @param lastRightObject Input classifier object for the "right".
     * @param features        Atoms naming the columns used in the join condition.
     * @param transName       Name of the join transformation.
     */
    public static List<MIRObject> join(MIRDiModel model, MIRClassifier lastLeftObject,
                                           MIRClassifier lastRightObject, List<ExecutionAtom> features, String transName) {

        // An empty list, not null, comes back when the model or either input is missing. The check
        // runs before anything is created, so the model is left untouched in that case.
        List<MIRObject> result = new LinkedList<>();

        if (model == null || lastLeftObject == null || lastRightObject == null) {
            return result;
        }

        MIRJoinTransformation joinTransformation = new MIRJoinTransformation();
        joinTransformation.setName(transName);
        model.addTransformationUniqueName(joinTransformation);

        // Create output data set
        MIRTransformationDataSet outputTDS = SparkUtil.convert(model, lastLeftObject, MIRTransformationDataSet.class);
        // Both the output and the left input are converted from the left object, not the right
        // one. The suffixes _Input_1 and _Input_2 tell the left and right inputs apart by name.
        outputTDS.setName(transName + "_Out");
        joinTransformation.addOutputTransformationDataSet(outputTDS);

        // Create the left input data set.
        MIRTransformationDataSet leftTDS = SparkUtil.convert(model, lastLeftObject, MIRTransformationDataSet.class);
        leftTDS.setName(transName + "_Input_1");
        joinTransformation.addLeftTransformationDataSet(leftTDS);
        // The upstream-to-input map is owned by the model, while cm, the left-input-to-output map,
        // is kept so that it can be attached to the join itself once both sides are wired.
        model.addClassifierMap(SparkUtil.connectClassifiers(lastLeftObject, leftTDS));
        MIRClassifierMap cm = SparkUtil.connectClassifiers(leftTDS, outputTDS);

        // Create the right input data set.
        MIRTransformationDataSet rightTDS = SparkUtil.convert(model, lastRightObject, MIRTransformationDataSet.class);
        rightTDS.setName(transName + "_Input_2");
        joinTransformation.addRightTransformationDataSet(rightTDS);
        model.addClassifierMap(SparkUtil.connectClassifiers(lastRightObject, rightTDS));

        // This right-input-to-output map is created but its return value is not kept, so cm
        // remains the only classifier map attached to the join.
        SparkUtil.connectClassifiers(rightTDS, outputTDS);

        joinTransformation.addClassifierMap(cm);

        // A condition feature is created only when at least one atom is given. With an empty list
        // the join carries no condition, and the output keeps only what the conversion gave it.
        if (!features.isEmpty()) {
            MIRFeature condition = new MIRCondition();
            condition.setName("SQL CONDITION");
            outputTDS.addFeatureUniqueName(condition, '_');
            // Short.MAX_VALUE gives the condition the largest possible position, so ordinary
            // columns numbered from 1 always sort before it.
            condition.setPosition(Short.MAX_VALUE);

            // Create a feature map out of the deduced join condition
            // and connect it's source feature to required input tds features.
            MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(condition, true);

            for (ExecutionAtom atom : features) {
                String atomValue = atom.getValue();
                // Atoms without a value are skipped here. Unlike select and drop, this method does
                // not fall back to the atom's name.
                if (atomValue == null) {
                    continue;
                }
                // A column that the output lacks is added as a new attribute and passed to
                // makeSourceFeature, so every column of the condition also exists on the output
                // data set.
                if (outputTDS.getFeature(atomValue) == null) {
                    MIRFeature rfeature = SparkUtil.convert(model, new MIRTransformationDataAttribute(), atomValue, null);
                    outputTDS.addFeature(rfeature);
                    SparkUtil.makeSourceFeature(model, rfeature);
                }
                // The same name is looked up on both inputs. A key such as id present on both
                // sides therefore adds two sources to the condition, while a name found on neither
                // side adds none.
                MIRFeature srcFeature = leftTDS.getFeature(atomValue);
                if (srcFeature != null) {
                    MIRBridgeLib.addSourceFeature(fm, srcFeature);
                }

                srcFeature = rightTDS.getFeature(atomValue);
                if (srcFeature != null) {
                    MIRBridgeLib.addSourceFeature(fm, srcFeature);
                }
            }
        }

        // Only the output data set is returned. Callers pass it on as the next step's input.
        result.add(outputTDS);
        return result;
    }

    /**
     * Create a [MIRJoinTransformation] whose condition is built from the given features.
     *
     * @param lastLeftObject  Input classifier object for the "left".
     * @param lastRightObject Input classifier object for the "right".
     * @param features        Features used in the join condition.
     * @param transName       Name of the join transformation.
     */
    public static List<MIRObject> join2(MIRDiModel model, MIRClassifier lastLeftObject, MIRClassifier lastRightObject,
                                            List<MIRFeature> features, String transName) {
        // Unlike join, an empty feature list returns an empty list before anything is created. The
        // condition block below is therefore always entered.
        List<MIRObject> result = new LinkedList<>();

        if (model == null || lastLeftObject == null || lastRightObject == null || features.isEmpty()) {
            return result;
        }

        MIRJoinTransformation joinTransformation = new MIRJoinTransformation();
        joinTransformation.setName(transName);
        model.addTransformationUniqueName(joinTransformation);

        // Create output data set
        MIRTransformationDataSet outputTDS = SparkUtil.convert(model, lastLeftObject, MIRTransformationDataSet.class);
        outputTDS.setName(transName + "_Out");
        joinTransformation.addOutputTransformationDataSet(outputTDS);

        // Create the left input data set.
        MIRTransformationDataSet leftTDS = SparkUtil.convert(model, lastLeftObject, MIRTransformationDataSet.class);
        leftTDS.setName(transName + "_Input_1");
        joinTransformation.addLeftTransformationDataSet(leftTDS);
        model.addClassifierMap(SparkUtil.connectClassifiers(lastLeftObject, leftTDS));
        MIRClassifierMap cm = SparkUtil.connectClassifiers(leftTDS, outputTDS);

        // Create the right input data set.
        MIRTransformationDataSet rightTDS = SparkUtil.convert(model, lastRightObject, MIRTransformationDataSet.class);
        rightTDS.setName(transName + "_Input_2");
        joinTransformation.addRightTransformationDataSet(rightTDS);
        model.addClassifierMap(SparkUtil.connectClassifiers(lastRightObject, rightTDS));

        SparkUtil.connectClassifiers(rightTDS, outputTDS);
        joinTransformation.addClassifierMap(cm);

        if (!features.isEmpty()) {
            MIRFeature condition = new MIRCondition();
            condition.setName("SQL CONDITION");
            outputTDS.addFeatureUniqueName(condition, '_');
            condition.setPosition(Short.MAX_VALUE);
            // Create a feature map out of the deduced join condition and connect it's source feature to required input tds features.
            MIRFeatureMap fm = new MIRFeatureMap();
            cm.addFeatureMap(fm);
            fm.addDestinationFeature(condition);

            for (MIRFeature feature : features) {
                String featureName = feature.getName();
                if (outputTDS.getFeature(featureName) == null) {
                    MIRFeature rfeature = SparkUtil.convert(model, new MIRTransformationDataAttribute(), featureName, null);
                    outputTDS.addFeature(rfeature);
                    SparkUtil.makeSourceFeature(model, rfeature);
                }

                MIRFeature srcFeature = null;
                // Sources are resolved by owner, compared by identity. A feature owned by the left
                // object is looked up on leftTDS, one owned by the right object on rightTDS. A
                // feature of any other classifier adds no source, although its name is still added
                // to the output.
                if (feature.getClassifier() == lastLeftObject) {
                    srcFeature = leftTDS.getFeature(featureName);
                } else if (feature.getClassifier() == lastRightObject) {
                    srcFeature = rightTDS.getFeature(featureName);
                }

                if (srcFeature != null) {
                    fm.addSourceFeature(srcFeature);
                }
            }
        }

        result.add(outputTDS);
        return result;
    }

    /**
     * Records the given sources as the sources of a column alias.
     */
    private static void addColumnAliasSources(String feature, List<MIRObject> sources, Map<String, Set<MIRObject>> columnAlias) {
        // Duplicate sources collapse into one set entry. An earlier entry for the same alias is
        // replaced rather than merged, so the last call for an alias wins.
        Set<MIRObject> sourceSet = new HashSet<>();
        for (MIRObject source : sources) {
            sourceSet.add(source);
        }
        columnAlias.put(feature, sourceSet);
    }

    /**
     * Create a {@link MIRGenericTransformation} for a select call.
     */
    public static List<MIRObject> select(MIRModel model1, MIRClassifier lastDataObject, List<ExecutionAtom> sequence) {
        // Work happens only for a non-null input and a non-empty sequence. Otherwise the immutable
        // empty list is returned and nothing is added to the model.
        if (lastDataObject != null && !sequence.isEmpty()) {

            // Create input data set
            MIRTransformationDataSet trng = SparkUtil.convert(model1, lastDataObject, MIRTransformationDataSet.class);
            trng.setName("Select_Input");

            // Create output data set
            MIRTransformationDataSet oTData = new MIRTransformationDataSet();
            // The output is a new data set rather than a converted copy, so its columns come from
            // the select list processed below.
            oTData.setName("Select_Out");

            MIRGenericTransformation gt = new MIRGenericTransformation();
            // model1 is declared as MIRModel but is cast to MIRDiModel wherever transformations,
            // maps or sources are added. Callers must pass a MIRDiModel, or a ClassCastException
            // is thrown.
            gt.setName("Select");
            ((MIRDiModel) model1).addTransformationUniqueName(gt);
            gt.addInputTransformationDataSet(trng);
            gt.addOutputTransformationDataSet(oTData);

            // Connect input/output features
            gt.addClassifierMap(SparkUtil.connectClassifiers(trng, oTData));
            ((MIRDiModel) model1).addClassifierMap(SparkUtil.connectClassifiers(lastDataObject, trng));

            // Add all features from sequence
            Map<String, Set<MIRObject>> columnAlias = new HashMap<>();
            // columnAlias maps an output column name to the objects attached to the atom that
            // produced it. features keeps every selected name in order, duplicates included.
            List<String> features = new LinkedList<>();
            for (ExecutionAtom action : sequence) {
                MIRObject attachedArtifact = null;
                // A Sequence atom is a list of columns sharing one attachment list. Each column
                // contributes its value, or its name when the value is null or empty.
                if (action instanceof Sequence) {
                    List<MIRObject> attachments = action.getAttachments();
                    List<ExecutionAtom> selectValues = ((Sequence) action).getValues();
                    for (ExecutionAtom column : selectValues) {
                        String alias = column.getValue();
                        if (alias == null || alias.isEmpty()) {
                            alias = column.getName();
                        }
                        if (alias != null) {
                            features.add(alias);
                            // Only columns with a real value are tied to the attachments. The test
                            // checks the column's own value, not alias, so names taken from
                            // getName are listed without recorded sources.
                            if ((column.getValue() != null && !column.getValue().isEmpty()) && !attachments.isEmpty()) {
                                addColumnAliasSources(alias, attachments, columnAlias);
                            }
                        }
                    }
                } else if (action.getAttachmentsCount() > 0) {
                    List<MIRObject> attachments = action.getAttachments();

                    if (attachments != null && !attachments.isEmpty()) {
                    	attachedArtifact = attachments.get(0);
                    }
                    String alias = action.getValue();
                    if ((alias == null || alias.isEmpty()) && attachedArtifact != null) {
                    	alias = attachedArtifact.getName();
                    }
                    features.add(alias);
                    if (!attachments.isEmpty()) {
                        addColumnAliasSources(alias, attachments, columnAlias);
                    }
                } else if (action.getType() == ExecutionAtomType.STRING) {
                    features.add(action.getValue());
                } else if (action.getOriginalType().equals("pyspark.sql.column.Column") && action.getValue() != null) {
                    features.add(action.getValue());
                }
            }

            for (String f : features) {

                String prefix = null;
                String name = f;
                // Names are split at the first dot only. With an input named df, "df.age" is
                // stripped to "age" before lookup, while "t.age" keeps its full text for the
                // lookup and creation below.
                int indexOfFullStop = f.indexOf(".");
                if (indexOfFullStop != -1) {
                    prefix = f.substring(0, indexOfFullStop);

                    if (prefix.equals(lastDataObject.getName())) {
                        name = f.substring(indexOfFullStop + 1);
                    }
                }
                // We use input name to search the feature, but add a feature with a clean name to the output
                MIRFeature out = oTData.getFeature(name);
                if (out == null) {
                    out = SparkUtil.convert(model1, new MIRTransformationDataAttribute(), name, null);
                    oTData.addFeature(out);
                    // The position is the feature count just after adding, so the columns are
                    // numbered 1, 2, 3 in order of first selection.
                    out.setPosition((short) oTData.getFeatureCount());

                    // Sources recorded for the alias become explicit source features of the new
                    // column. Without any, makeSourceFeature is called with the output column
                    // alone.
                    Set<MIRObject> sources = columnAlias.get(name);
                    if (sources != null) {
                        for (MIRObject source : sources) {
                            SparkUtil.makeSourceFeature((MIRDiModel) model1, out, (MIRFeature) source);
                        }
                    } else {
                        SparkUtil.makeSourceFeature((MIRDiModel) model1, out);
                    }
                }

                // For a foreign prefix, name still holds the full text, so cutting at the dot
                // index drops the prefix. For example, "t.age" is found or created as "t.age" and
                // then renamed to "age".
                if (indexOfFullStop != -1 && !prefix.equals(lastDataObject.getName())) {
                    out.setName(name.substring(indexOfFullStop + 1));
                }
            }
            // Arrays.asList returns a fixed-size list holding just the output data set.
            return Arrays.asList(oTData);
        }

        return Collections.emptyList();
    }

    /**
     * Create a {@link MIRFilteringTransformation}.
     */
    public static List<MIRObject> filter(MIRModel model1, MIRClassifier lastDataObject, List<MIRFeature> features, String filterCondition, String trasName) {
        // Here a missing input yields null rather than an empty list, so callers must check for
        // null.
        if (lastDataObject == null) {
            return null;
        }
        // Create FilteringTransformation
        MIRFilteringTransformation ft = new MIRFilteringTransformation();
        ft.setName(trasName);
        ((MIRDiModel) model1).addTransformationUniqueName(ft);

        // Create input TDS and output TDS.
        MIRTransformationDataSet trng = SparkUtil.convert(model1, lastDataObject, MIRTransformationDataSet.class);
        trng.setName(trasName + "_Input");
        // Input and output are both converted from the same upstream object, so the output starts
        // from the input's shape.
        MIRTransformationDataSet oTData = SparkUtil.convert(model1, lastDataObject, MIRTransformationDataSet.class);
        oTData.setName(trasName + "_Out");
        ft.addInputTransformationDataSet(trng);
        ft.addOutputTransformationDataSet(oTData);

        MIRClassifierMap cm = SparkUtil.connectClassifiers(trng, oTData);
        ft.addClassifierMap(cm);

        // Connect input data set features to last data object
        ((MIRDiModel) model1).addClassifierMap(SparkUtil.connectClassifiers(lastDataObject, trng));
        // fm hangs under cm, the input-to-output map. It has the condition as its destination and,
        // when given, the filter text as its operation.
        MIRFeatureMap fm = new MIRFeatureMap();
        cm.addFeatureMap(fm);

        // Create a sql condition feature for representing the filter condition text field.
        MIRFeature condition = new MIRCondition();
        condition.setName("SQL CONDITION");
        oTData.addFeatureUniqueName(condition, '_');
        condition.setPosition(Short.MAX_VALUE);
        fm.addDestinationFeature(condition);

        // A null condition leaves the operation unset.
        if (filterCondition != null) {
            fm.setOperation(filterCondition);
        }

        //We have the features.. so connect them with appopriate transformation elements
        if (features != null && !features.isEmpty()) {
            for (MIRFeature mirFeature : features) {
                MIRFeature feature = trng.getFeature(mirFeature.getName());
                if (feature != null) {
                    MIRBridgeLib.addSourceFeature(fm, feature);
                }
            }
        } else {
            // Run the string that is fitered on through the parser.
            SparkSqlParser su = new FilterParser(MIRLogger.getLogger(), (MIRDiModel) model1);
            try {
                su.parse(fm);
                // Based on what was extracted, create features on the output TDS as needed.
                for (MIRFeature feature : fm.getSourceFeatures()) {
                    // Each parsed source column that the output lacks is added there and passed to
                    // makeSourceFeature. For instance, a parsed source named age adds an age
                    // column to the output if none exists.
                    MIRFeature outFeature = oTData.getFeature(feature.getName());
                    if (outFeature == null) {
                        outFeature = SparkUtil.convert(model1, new MIRTransformationDataAttribute(), feature.getName(), null);
                        oTData.addFeature(outFeature);
                        SparkUtil.makeSourceFeature((MIRDiModel) model1, outFeature);
                    }
                }
            } catch (MIRException e) {
                // A parse failure only logs the condition text. The filter and its output are
                // still returned, with whatever fm held.
                MBI_SPRK.WRN_CONDITION_NOT_PARSED.log(filterCondition);
            }
        }

        return Arrays.asList(oTData);
    }

    /**
     * Create a [MIRReaderTransformation].
     */
    public static List<MIRObject> loadFile(String objectIdentifier, List<String> flags, String transformationName, MIRDiModel model, MIRConnectionDataSet ds) {

        // The caller supplies ds with its features. It is renamed, filed under the namespace found
        // from flags.get(0), and copied feature by feature into trng. flags must hold at least one
        // element, or get(0) throws.
        List<MIRObject> result = new LinkedList<>();
        // Create ReaderTransformation.
        MIRReaderTransformation trans = new MIRReaderTransformation();
        trans.setName(transformationName);
        // Create FlatfileDescriptor.
        trans.addFlatFileDescriptor(new MIRDelimitedFileDescriptor());
        model.addTransformationUniqueName(trans);

        // Create TransformationDataSet.
        MIRTransformationDataSet trng = new MIRTransformationDataSet();
        trng.setName(transformationName);
        trans.addOutputTransformationDataSet(trng);

        // Resolve the connection namespace from the first flag.
        String str = flags.get(0);
        // getConnectionNamespace fills name through the empty StringBuilder as an out parameter.
        // The resulting text becomes the data set's name.
        StringBuilder name = new StringBuilder();
        MIRConnectionNamespace namespace = SparkUtil.getConnectionNamespace(model, str, name);

        // Set/Add the new ConnectiionDataSet name. Connect the connection data set features with
        // transformation data set features.
        MIRStoreConnection storeConnection = MIRBridgeLib.getStoreConnection(namespace);
        storeConnection.setSystemType("FILE");
        // The store connection is added to the model's sources only once, so several reads from
        // one store do not register it twice.
        if (!model.containsSourceStoreConnection(storeConnection)) {
            model.addSourceStoreConnection(storeConnection);
        }

        ds.setName(name.toString());
        namespace.addClassifier(ds);

        trans.addConnectionDataSet(ds);

        // Each connection feature gets a same-named attribute on trng carrying its type, taken in
        // position order.
        for (MIRFeature feature : ds.getFeatureByPosition()) {
            MIRFeature cdaFeature = new MIRTransformationDataAttribute();
            cdaFeature.setName(feature.getName());
            cdaFeature.addType(feature.getType());
            trng.addFeature(cdaFeature);
        }

        MIRClassifierMap cm = SparkUtil.connectClassifiers(ds, trng);
        trans.addClassifierMap(cm);
        SparkUtil.setPositions(ds);

        // Create result list with TransformationDataSet.
        result.add(trng);
        return result;
    }

    /**
     * Create a {@link MIRReaderTransformation} reading one or more files.
     */
    public static List<MIRObject> loadFile(String sparkType, List<String> parquetURLs, String fileReference,
            List<String> columnNames, MIRDiModel model) {

        // A null or empty URL list returns an empty list before anything is created.
        List<MIRObject> result = new LinkedList<>();
        if (parquetURLs == null || parquetURLs.isEmpty()) {
            return result;
        }

        // Create ReaderTransformation.
        MIRReaderTransformation trans = new MIRReaderTransformation();
        trans.setName(fileReference);
        // Create FlatfileDescriptor.
        trans.addFlatFileDescriptor(new MIRDelimitedFileDescriptor());
        model.addTransformationUniqueName(trans);

        // Create the required classifier map.
        MIRClassifierMap cm = new MIRClassifierMap();
        // cm gets trng as its destination only. No source classifier is added to it in this
        // method.
        trans.addClassifierMap(cm);

        // Create TransformationDataSet. With one feature of value "*" when no column names are given.
        MIRTransformationDataSet trng = new MIRTransformationDataSet();
        trng.setName(fileReference);
        trans.addOutputTransformationDataSet(trng);
        cm.addDestinationClassifier(trng);

        // position starts at 1 and increments for each named column, so names a, b, c get
        // positions 1, 2, 3. The star attribute gets no explicit position.
        short position = 1;
        // Without column names, a single "*" attribute with lineage option 256 and an undefined
        // type stands in for the columns. loadTable creates the same marker.
        if (columnNames == null || columnNames.isEmpty()) {
            MIRFeature out =new MIRTransformationDataAttribute();
            out.setName("*");
            out.setLineageOption(256);
            out.addType(MIRTypeLib.getUndefinedBaseType(model));
            trng.addFeature(out);
        } else {
            for (String name : columnNames) {
                MIRFeature out =new MIRTransformationDataAttribute();
                out.setName(name);
                out.addType(MIRTypeLib.getUndefinedBaseType(model));
                out.setPosition(position++);
                trng.addFeature(out);
            }
        }

        // Create a connection data set for each file.
        for (String url : parquetURLs) {
            StringBuilder name = new StringBuilder();
            MIRConnectionNamespace namespace = SparkUtil.getConnectionNamespace(model, url, name);

            // Set/Add the new ConnectiionDataSet name. Connect the connection data set features with
            // transformation data set features.
            MIRStoreConnection storeConnection = MIRBridgeLib.getStoreConnection(namespace);
            storeConnection.setSystemType("FILE");
            if (!model.containsSourceStoreConnection(storeConnection)) {
                model.addSourceStoreConnection(storeConnection);
            }
            MIRConnectionDataSet connectionDataSet = SparkUtil.convert(model, trng, MIRConnectionDataSet.class);
            connectionDataSet.setName(name.toString());
            namespace.addClassifier(connectionDataSet);

            trans.addConnectionDataSet(connectionDataSet);
            // The map returned here is not added to the transformation, so cm stays its only
            // classifier map.
            SparkUtil.connectClassifiers(connectionDataSet, trng);
        }

        result.add(trng);
        return result;
    }

    /**
     * Create a reader transformation for loading data from a SQL database table.
     *
     */
    public static List<MIRObject> loadTable(String connectionName, String sourceType,
                                            String tableName, String transName,
                                        MIRDiModel model) {

        List<MIRObject> result = new LinkedList<>();
        // A null connection or table name gives an empty list before anything is created.
        if (connectionName == null || tableName == null) {
            return result;
        }
        // A "database.table" name is split into package and data set name.
        String connectionPackagePath = "";
        String connectionDataSetName = "";
        String databaseName = "";

        // Only the first dot splits the name. "sales.orders" gives package sales and data set
        // orders, while "a.b.c" gives package a and data set "b.c". A name with no dot uses the
        // empty package path.
        int dotIndex = tableName.indexOf('.');
        if (dotIndex == -1) {
            connectionDataSetName = tableName;
        } else {
            connectionDataSetName = tableName.substring(dotIndex + 1);
            databaseName = tableName.substring(0, dotIndex);
            connectionPackagePath = databaseName;
        }
        // The connection is looked up by name among the model's source store connections. It is
        // created only when missing, and is then added both as a store connection and as a source
        // store connection, so later loads from the same connection share it.
        MIRStoreConnection sc = model.getSourceStoreConnection(connectionName);
        if(sc == null){
            sc = new MIRStoreConnection();
            sc.setStoreType((byte) 0);
            sc.setName(connectionName);
            sc.setSystemType(sourceType);
            model.addStoreConnection(sc);
            model.addSourceStoreConnection(sc);
        }

        // The package is looked up by path on the connection. For an undotted table name the path
        // is empty and a new package is left unnamed.
        MIRConnectionPackage cp = sc.getConnectionPackage(connectionPackagePath);
        if (cp == null) {
            cp = new MIRConnectionPackage();
            if (!connectionPackagePath.isEmpty()) {
                cp.setName(connectionPackagePath);
            }
            sc.addConnectionPackage(cp);
        }

        MIRReaderTransformation reader = new MIRReaderTransformation();
        reader.setName(transName);
        model.addTransformationUniqueName(reader);
        MIRClassifierMap cmap = new MIRClassifierMap();
        reader.addClassifierMap(cmap);

        MIRConnectionDataSet connectionDataSet = new MIRConnectionDataSet();
        connectionDataSet.setName(connectionDataSetName);
        reader.addConnectionDataSet(connectionDataSet);
        cp.addClassifier(connectionDataSet);

        // The table's columns are not known here, so the connection data set and the output each
        // carry one "*" attribute with lineage option 256, linked by a feature map from cda to
        // out.
        MIRConnectionDataAttribute cda = new MIRConnectionDataAttribute();
        cda.setName("*");
        cda.setLineageOption(256);
        connectionDataSet.addFeature(cda);

        MIRTransformationDataSet trng = new MIRTransformationDataSet();
        trng.setName(transName);
        reader.addOutputTransformationDataSet(trng);
        cmap.addDestinationClassifier(trng);

        MIRFeature out = new MIRTransformationDataAttribute();
        out.setName("*");
        out.setLineageOption(256);
        out.addType(MIRTypeLib.getUndefinedBaseType(model));
        trng.addFeature(out);

        MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(out, true);
        MIRBridgeLib.addSourceFeature(fm, cda);
        result.add(trng);
        return result;
    }

    /**
     * Create a [MIRWriterTransformation] writing the last classifier of the parameters to a file.
     */
    public static List<MIRObject> saveFile(String rawName, String line, List<MIRObject> parameters, String transName, MIRDiModel model) {
        // The last classifier among the parameters is the one written, and parameters of other
        // kinds are skipped. With no classifier at all, an empty list is returned before anything
        // is created.
        MIRClassifier lastDataObject = null;
        List<MIRObject> results = new LinkedList<>();
        for (MIRObject obj : parameters) {
        	if(!(obj instanceof MIRClassifier)){
        		continue;
        	}
        	
        	lastDataObject = (MIRClassifier) obj;
        }
                
        if (lastDataObject == null) {
            return Collections.emptyList();
        }
        MIRWriterTransformation swObj = new MIRWriterTransformation();
        swObj.setName(transName);
        model.addTransformationUniqueName(swObj);
        MIRTransformationDataSet trngInObj = SparkUtil.convert(model, lastDataObject, MIRTransformationDataSet.class);
        swObj.addInputTransformationDataSet(trngInObj);
        model.addClassifierMap(SparkUtil.connectClassifiers(lastDataObject, trngInObj));

        if (trngInObj != null) {
            // The file data set is converted from the writer's input and linked from it through
            // the writer's own classifier map.
            MIRConnectionDataSet condObj = SparkUtil.convert(model, trngInObj, MIRConnectionDataSet.class);
            swObj.addConnectionDataSet(condObj);
            swObj.addClassifierMap(SparkUtil.connectClassifiers(trngInObj, condObj));
            StringBuilder name = new StringBuilder();
            // line, when given, is preferred over rawName as the path used to find the namespace
            // and the file name.
            MIRConnectionNamespace nspObj = SparkUtil.getConnectionNamespace(model, line != null ? line : rawName, name);

            MIRStoreConnection storeConnection = MIRBridgeLib.getStoreConnection(nspObj);
            storeConnection.setSystemType("FILE");
            // Written files are registered as destination store connections, each added only once.
            if (!model.containsDestinationStoreConnection(storeConnection)) {
                model.addDestinationStoreConnection(storeConnection);
            }
            condObj.setName(name.toString());
            nspObj.addClassifier(condObj);

            SparkUtil.setPositions(condObj);
            swObj.addFlatFileDescriptor(new MIRDelimitedFileDescriptor());
            results.add(condObj);
        }
        return results;
    }

    /**
     * Create a {@link MIRWriterTransformation} for writing data to a SQL database table.
     */
    public static List<MIRObject> saveTable(String sourceType, String connectionQualification, String connectionName,
                                            String tranformationPrefix, List<MIRClassifier> data, MIRDiModel model,
                                            boolean includeLineage) {
        List<MIRObject> results = new LinkedList<>();
        // An empty data list or a missing qualification returns an empty list.
        if (data.isEmpty() || connectionQualification == null) {
            return results;
        }

        String connectionPackagePath = "";
        String connectionDataSetName = "";

        // Only the last two dot-separated parts count. "db.schema.table" gives package schema and
        // data set table, while "table" alone gives data set table in the empty package path.
        String[] tableTokens = connectionQualification.split("\\.");
        if (tableTokens.length > 1) {
            connectionPackagePath = tableTokens[tableTokens.length - 2];
            connectionDataSetName = tableTokens[tableTokens.length - 1];
        } else {
            connectionDataSetName = tableTokens[0];
        }

        MIRWriterTransformation swObj = new MIRWriterTransformation();
        // The writer's name joins the prefix and the full qualification. For example, prefix save
        // and "db.t" give "save/db.t".
        swObj.setName(tranformationPrefix + "/" + connectionQualification);

        model.addTransformationUniqueName(swObj);
        // use the first data object in the list, this represents the single input to the save call
        MIRClassifier inputClassifier = data.iterator().next();
        MIRTransformationDataSet trngInObj = SparkUtil.convert(model, inputClassifier, MIRTransformationDataSet.class);
        MIRConnectionDataSet outputConnectionDataSet = SparkUtil.convert(model, inputClassifier, MIRConnectionDataSet.class);
        outputConnectionDataSet.setName(connectionDataSetName);
        // Lineage option 1024 is set on the output data set only when includeLineage is true.
        if (includeLineage) {
            outputConnectionDataSet.setLineageOption(1024);
        }

        // As in loadTable, the connection is looked up by name among the source store connections.
        // It is created only when missing and then added both as a store connection and as a
        // source store connection.
        MIRStoreConnection storeConnection = model.getSourceStoreConnection(connectionName);
        if(storeConnection == null){
            storeConnection = new MIRStoreConnection();
            storeConnection.setStoreType((byte) 0);
            storeConnection.setName(connectionName);
            storeConnection.setSystemType(sourceType);
            model.addStoreConnection(storeConnection);
            model.addSourceStoreConnection(storeConnection);
        }

        MIRConnectionPackage outputCP = storeConnection.getConnectionPackage(connectionPackagePath);
        if (outputCP == null) {
            outputCP = new MIRConnectionPackage();
            // Unlike loadTable, a new package is named even when the path is empty.
            outputCP.setName(connectionPackagePath);
            storeConnection.addConnectionPackage(outputCP);
        }
        outputCP.addClassifier(outputConnectionDataSet);

        swObj.addClassifierMap(SparkUtil.connectClassifiers(trngInObj, outputConnectionDataSet));
        swObj.addInputTransformationDataSet(trngInObj);
        swObj.addConnectionDataSet(outputConnectionDataSet);
        model.addClassifierMap(SparkUtil.connectClassifiers(inputClassifier, trngInObj));
        results.add(outputConnectionDataSet);
        return results;
    }

    /**
     * Create a [MIRAggregationTransformation].
     * @param currentObject Input classifier to the aggregation transformation.
     * @param groupByFields List of fields that are used to group the data on.
     *
     * There needs to be a transformation data set input, as well as some output on the other end.
     * The results of the group by will become the data set output.
     */
    public static List<MIRObject> groupBy(MIRClassifier currentObject, List<String> groupByFields, MIRDiModel model) {
        // Create Aggregation Transformation
        MIRAggregationTransformation group = new MIRAggregationTransformation();
        // Scaffold first: one classifier map from the new Input set to the new Output set.
        // Grouping fields are then mapped on it, and the remaining upstream columns are carried
        // into Input only.
        group.setName("Aggregation");
        model.addTransformationUniqueName(group);

        //Create classifier map
        MIRClassifierMap classifierMap = new MIRClassifierMap();
        group.addClassifierMap(classifierMap);

        // Create Input Transformation Data Set
        MIRTransformationDataSet upstream = new MIRTransformationDataSet();
        upstream.setName("Input");
        group.addInputTransformationDataSet(upstream);
        classifierMap.addSourceClassifier(upstream);

        // Create the output Transformation Data Set
        MIRTransformationDataSet downstream = new MIRTransformationDataSet();
        downstream.setName("Output");
        group.addOutputTransformationDataSet(downstream);
        classifierMap.addDestinationClassifier(downstream);


        // connector is kept because columns of currentObject that are missing from upstream get
        // their feature maps on it at the end of the method.
        MIRClassifierMap connector = SparkUtil.connectClassifiers(currentObject, upstream);
        model.addClassifierMap(connector);

        MIRFeature groupByCondition = new MIRCondition();
        groupByCondition.setName("SQL CONDITION");
        downstream.addFeatureUniqueName(groupByCondition, '_');
        groupByCondition.setPosition(Short.MAX_VALUE);
        MIRFeatureMap fm = new MIRFeatureMap();
        classifierMap.addFeatureMap(fm);
        fm.addDestinationFeature(groupByCondition);

        // Each field yields a fresh input attribute and a fresh output attribute. The condition
        // already counts toward the output's features, so fields a and b get positions 1 and 2.
        Iterator<String> it = groupByFields.iterator();
        while (it.hasNext()) {
            String fieldName = it.next();

            MIRFeature output = SparkUtil.convert(model, new MIRTransformationDataAttribute(), fieldName, null);
            output.setPosition((short) downstream.getFeatureCount());
            MIRFeature source = SparkUtil.convert(model, new MIRTransformationDataAttribute(), fieldName, null);
            upstream.addFeature(source);
            // The input attribute is passed to makeSourceFeature, mapped to its output copy, and
            // also made a source of the condition, so each grouped column feeds both the result
            // and the grouping condition.
            SparkUtil.makeSourceFeature(model, source);
            downstream.addFeature(output);

            MIRFeatureMap fmfield = new MIRFeatureMap();
            fmfield.addSourceFeature(source);
            fmfield.addDestinationFeature(output);
            classifierMap.addFeatureMap(fmfield);

            fm.addSourceFeature(source);
        }
        // Columns of currentObject that upstream does not yet hold, other than one named "SQL
        // CONDITION", are added to upstream and linked from currentObject through connector. They
        // get no output column here.
        SortedSet<MIRFeature> features = currentObject.getFeatures();
        for (Iterator iterator = features.iterator(); iterator.hasNext();) {
            MIRFeature feature = (MIRFeature) iterator.next();
            String name = feature.getName();
            if (upstream.getFeature(name) == null && !"SQL CONDITION".equals(name)) {
                MIRFeature newFeature = SparkUtil.convert(model, new MIRTransformationDataAttribute(), name, null);
                upstream.addFeature(newFeature);
                MIRFeatureMap cFeature = new MIRFeatureMap();
                cFeature.addSourceFeature(feature);
                cFeature.addDestinationFeature(newFeature);
                connector.addFeatureMap(cFeature);
            }
        }
        return Arrays.asList(downstream);
    }

    /**
     * Create a [MIRAggregationTransformation] for the given aggregations.
     * @param rawAgg pairs of aggregate function and column name.
     */
    public static List<MIRObject> agg(MIRClassifier currentObject, Set<Pair<String, String>> rawAgg, MIRDiModel model) {
        // Builds the same input/output scaffold as groupBy under the name Agg, without a condition
        // feature, and then hands the column mapping to the other agg overload.
        MIRAggregationTransformation group = new MIRAggregationTransformation();
        group.setName("Agg");
        model.addTransformationUniqueName(group);
        MIRClassifierMap classifierMap = new MIRClassifierMap();
        group.addClassifierMap(classifierMap);
        MIRTransformationDataSet upstream = new MIRTransformationDataSet();
        upstream.setName("Agg_Input");
        group.addInputTransformationDataSet(upstream);
        classifierMap.addSourceClassifier(upstream);

        // Create the output Transformation Data Set
        MIRTransformationDataSet downstream = new MIRTransformationDataSet();
        downstream.setName("Agg_Output");
        group.addOutputTransformationDataSet(downstream);
        classifierMap.addDestinationClassifier(downstream);

        MIRClassifierMap connector = SparkUtil.connectClassifiers(currentObject, upstream);
        model.addClassifierMap(connector);

        return agg(group, rawAgg, model);
    }

    public static List<MIRObject> agg(MIRAggregationTransformation agg, Set<Pair<String, String>> rawAgg, MIRDiModel model) {
        // An aggregation under any other name, such as the one groupBy creates as Aggregation, is
        // removed from the model, renamed Agg and registered again, so it goes through unique
        // naming once more.
        if (!"Agg".equals(agg.getName())) {
            model.removeTransformation(agg);
            agg.setName("Agg");
            model.addTransformationUniqueName(agg);
        }

        // The first classifier map and the input and output data sets are reused. The aggregation
        // must already have them, as both groupBy and the other overload ensure.
        MIRClassifierMap classifierMap = agg.getClassifierMaps().first();
        MIRTransformationDataSet upstream = agg.getInputTransformationDataSet();
        MIRTransformationDataSet downstream = agg.getOutputTransformationDataSet();

        // featureOffset starts at 1 and counts the existing non-condition output columns, so new
        // columns continue after them. With two grouped columns already present, the first new one
        // gets position 3.
        short featureOffset = 1;
        Set<String> existentFeatures = new HashSet<>();

        SortedSet<MIRFeature> mapFeatureSet = downstream.getFeatures();
        for (MIRFeature feature : mapFeatureSet) {
            if (feature instanceof MIRCondition) {
                continue;
            }
            existentFeatures.add(feature.getName());
            featureOffset++;
        }

        // Each pair is (function, column). ("sum", "price") gives output "sum(price)", while a
        // null or empty function keeps "price". Names already on the output are skipped, so a
        // grouped column is not mapped twice.
        Iterator<Pair<String, String>> it = rawAgg.iterator();
        while (it.hasNext()) {
            Pair<String, String> stringStringPair = it.next();
            String aggColumn = stringStringPair.obj1;
            String rawColName = stringStringPair.obj2;
            String fieldName = rawColName;
            if (aggColumn != null && !aggColumn.isEmpty()) {
                fieldName = aggColumn + "(" + rawColName + ")";
            }
            if (existentFeatures.contains(fieldName)) {
                continue;
            }
            MIRFeature output = SparkUtil.convert(model, new MIRTransformationDataAttribute(), fieldName, null);
            output.setPosition(featureOffset++);

            downstream.addFeatureUniqueName(output);
            // The source column is reused from the input when present, otherwise created there.
            // For example, sum(price) and avg(price) share one price input.
            MIRFeature source = upstream.getFeature(rawColName);
            if (source == null) {
                source = SparkUtil.convert(model, new MIRTransformationDataAttribute(), rawColName, null);
                upstream.addFeature(source);
            }
            MIRFeatureMap fmfield = new MIRFeatureMap();
            fmfield.addSourceFeature(source);
            fmfield.addDestinationFeature(output);
            classifierMap.addFeatureMap(fmfield);
            SparkUtil.makeSourceFeature(model, source);
        }
        return Arrays.asList(downstream);
    }

    /**
     * Create a {@link MIRGenericTransformation} copying the given data set.
     */
    public static List<MIRObject> copyTransformation(MIRTransformationDataSet lastOutputObject, MIRDiModel model, String name) {
        // A null input yields an empty list and nothing is created.
        if (lastOutputObject == null) {
            return Collections.emptyList();
        }

        MIRGenericTransformation copyTransformation = new MIRGenericTransformation();
        copyTransformation.setName(name);
        model.addTransformationUniqueName(copyTransformation);

        // Output and input are both converted from the same data set. The input is linked from the
        // original through the model, and the output from the input through the copy's own map.
        MIRTransformationDataSet outputTDS = SparkUtil.convert(model, lastOutputObject, MIRTransformationDataSet.class);
        outputTDS.setName(name + "_Out");
        copyTransformation.addOutputTransformationDataSet(outputTDS);

        MIRTransformationDataSet inputTDS = SparkUtil.convert(model, lastOutputObject, MIRTransformationDataSet.class);
        inputTDS.setName(name + "_Input");
        copyTransformation.addInputTransformationDataSet(inputTDS);
        model.addClassifierMap(SparkUtil.connectClassifiers(lastOutputObject, inputTDS));

        MIRClassifierMap connector = SparkUtil.connectClassifiers(inputTDS, outputTDS);
        copyTransformation.addClassifierMap(connector);

        return Arrays.asList(outputTDS);
    }

    /**
     * Create a [MIRGenericTransformation] for a toDF call, which renames the columns
     * of the given data set by position.
     */
    public static List<MIRObject> toDF(Sequence sequence, MIRTransformationDataSet lastOutputObject, MIRDiModel model, String name) {
        // Aliases come from the sequence. Plain atoms give their value, nested sequences give only
        // their str-typed values, and empty nested sequences are skipped. Two plain atoms a and b,
        // or one nested sequence of str values a and b, both give [a, b].
        List<String> alias = new LinkedList<>();
        if (sequence != null && sequence.getValueCount() != 0) {
            List<ExecutionAtom> aliasValues = sequence.getValues();
            for (ExecutionAtom ea : aliasValues) {
                if (ea instanceof Sequence) {
                    Sequence seq = ((Sequence) ea);
                    if (seq.getValueCount() == 0) {
                        continue;
                    }
                    List<ExecutionAtom> seqExecutionAtoms = seq.getValues();
                    for (ExecutionAtom seqExecAtom : seqExecutionAtoms) {
                        // if the literal is not a string then we can't do much, if not a string then it can be a dict() or
                        // series or something else.
                        if ("str".equals(seqExecAtom.getOriginalType())) {
                            alias.add(seqExecAtom.getValue());
                        }
                    }
                } else {
                    alias.add(ea.getValue());
                }
            }
        }

        MIRTransformationDataSet inputTDS = SparkUtil.convert(model, lastOutputObject, MIRTransformationDataSet.class);
        inputTDS.setName("toDF_Input");
        MIRTransformationDataSet outputTDS = new MIRTransformationDataSet();
        // The output starts empty, and each alias becomes a new output column.
        outputTDS.setName("toDF_Out");

        // The original features are mapped to the new ones by position,
        // or all from the "*" feature when the input has one.
        MIRGenericTransformation genericTransformation = new MIRGenericTransformation();
        genericTransformation.setName("toDF");
        model.addTransformationUniqueName(genericTransformation);
        genericTransformation.addInputTransformationDataSet(inputTDS);
        genericTransformation.addOutputTransformationDataSet(outputTDS);

        MIRClassifierMap connector = SparkUtil.connectClassifiers(inputTDS, outputTDS);
        genericTransformation.addClassifierMap(connector);
        model.addClassifierMap(SparkUtil.connectClassifiers(lastOutputObject, inputTDS));
        // featureConsumedCount serves both as the output position and as the 1-based index into
        // the input's columns by position.
        short featureConsumedCount = 1;

        List<MIRFeature> orderedFeatures = new LinkedList<>();
        // With input columns x, y, z and aliases a, b: a maps from x and b from y. An alias beyond
        // the input's column count gets a map with no source. When the input has "*", every alias
        // maps from that star instead.
        MIRFeature srcFeature = inputTDS.getFeature("*");

        // in cases where we only have a star we dont add any features because we have no clue where to get them.
        if (srcFeature == null) {
            orderedFeatures.addAll(inputTDS.getFeatureByPosition());
        }

        for (String s : alias) {
            MIRFeature out = SparkUtil.convert(model, new MIRTransformationDataAttribute(), s, null);
            out.setPosition(featureConsumedCount);
            outputTDS.addFeature(out);

            MIRFeatureMap fm = new MIRFeatureMap();
            if (srcFeature == null) {
                MIRFeature src = null;
                // Only the positional 1 to 1 case is supported here.
                if (featureConsumedCount <= orderedFeatures.size()) {
                    src = orderedFeatures.get(featureConsumedCount-1);
                    fm.addSourceFeature(src);
                }
            } else {
                fm.addSourceFeature(srcFeature);
            }
            fm.addDestinationFeature(out);
            connector.addFeatureMap(fm);
            featureConsumedCount++;
        }


        // Pass through the input features that were not renamed.
        if (srcFeature == null && alias.size() < orderedFeatures.size()) {

            SortedSet<MIRFeature> features = inputTDS.getFeatures();
            for (MIRFeature inputFeature : features) {

                SortedSet<MIRFeatureMap> fms = inputFeature.getSourceOfFeatureMaps();
                MIRFeatureMap sourceMap = fms.first();
                if (sourceMap != null) {
                    continue;
                }

                // An output feature with the same name is reused, so an alias equal to an
                // unrenamed input name receives a second source.
                MIRFeature refFeature = outputTDS.getFeature(inputFeature.getName());
                if (refFeature == null) {
                    refFeature = SparkUtil.convert(model, new MIRTransformationDataAttribute(), inputFeature.getName(), null);
                    refFeature.setPosition(inputFeature.getPosition());
                    outputTDS.addFeature(refFeature);
                }

                MIRFeatureMap fm = new MIRFeatureMap();
                fm.addSourceFeature(inputFeature);
                fm.addDestinationFeature(refFeature);
                connector.addFeatureMap(fm);
            }
        }

        return Arrays.asList(outputTDS);
    }

    /**
     * Create a {@link MIRExpressionTransformation} using the given drop call.
     */
    public static List<MIRObject> drop(MIRClassifier lastOutputObject, Sequence sequence, MIRDiModel model) {
        // Create the expression transformation.
        MIRExpressionTransformation expTrn = new MIRExpressionTransformation();
        String name = "Drop";
        expTrn.setName(name);
        model.addTransformationUniqueName(expTrn);

        // Create the input transformation data set.
        MIRTransformationDataSet inputTDS = SparkUtil.convert(model, lastOutputObject, MIRTransformationDataSet.class);
        inputTDS.setName(name + "_Input");

        // Create the output transformation data set.
        MIRTransformationDataSet outputTDS = SparkUtil.convert(model, lastOutputObject, MIRTransformationDataSet.class);
        outputTDS.setName(name + "_Out");
        expTrn.addInputTransformationDataSet(inputTDS);
        expTrn.addOutputTransformationDataSet(outputTDS);
        model.addClassifierMap(SparkUtil.connectClassifiers(lastOutputObject, inputTDS));

        MIRClassifierMap connector = SparkUtil.connectClassifiers(inputTDS, outputTDS);
        expTrn.addClassifierMap(connector);

        // Remove all of the features specified by the values in the sequence
        List<ExecutionAtom> values = sequence.getValues();
        // Each atom names a column by its value, or by its name when the value is null. A name
        // unknown to the input is first added there as an undefined-type attribute and passed to
        // makeSourceFeature.
        for (ExecutionAtom executionAtom : values) {
            String fieldName = executionAtom.getValue();

            if (fieldName == null) {
                fieldName = executionAtom.getName();
            }
            if (inputTDS.getFeature(fieldName) == null) {
                // Create the attribute as its not existing then create the source feature and map it all up.
                MIRFeature source = new MIRTransformationDataAttribute();
                source.setName(fieldName);
                source.addType(MIRTypeLib.getUndefinedBaseType(model));
                inputTDS.addFeature(source);
                SparkUtil.makeSourceFeature(model, source);
            }
            MIRFeature feature = outputTDS.getFeature(fieldName);

            // The same-named output column is detached before it goes. Its incoming map loses its
            // sources and destination and is removed from the connector, the feature's type is
            // removed, and the feature and map are then deleted.
            if (feature != null) {

                MIRFeatureMap fm = feature.getDestinationOfFeatureMap();
                fm.removeSourceFeatures();
                fm.removeDestinationFeature();
                connector.removeFeatureMap(fm);
                feature.removeType();
                outputTDS.removeFeature(feature);

                feature.delete();
                fm.delete();
            }
        }
        return Arrays.asList(outputTDS);
    }

    /**
     * Create a {@link MIRExpressionTransformation}
     */
    public static List<MIRObject> withColumnRenamed(MIRClassifier inputObject, String inputName, String outputName, MIRDiModel model) {
    	String name = "WithColumnRenamed";
        MIRExpressionTransformation expTrn = new MIRExpressionTransformation();
        expTrn.setName(name);
        model.addTransformationUniqueName(expTrn);

        MIRTransformationDataSet inputTDS = SparkUtil.convert(model, inputObject, MIRTransformationDataSet.class);
        inputTDS.setName(name + "_Input");
        MIRTransformationDataSet outputTDS = SparkUtil.convert(model, inputObject, MIRTransformationDataSet.class);
        outputTDS.setName(name + "_Out");
        expTrn.addInputTransformationDataSet(inputTDS);
        expTrn.addOutputTransformationDataSet(outputTDS);
        model.addClassifierMap(SparkUtil.connectClassifiers(inputObject, inputTDS));
        MIRClassifierMap connector = SparkUtil.connectClassifiers(inputTDS, outputTDS);
        expTrn.addClassifierMap(connector);

        // If the input already has inputName, the same-named output feature from the conversion is
        // renamed in place. Otherwise an undefined-type pair is created, inputName on the input
        // and outputName on the output. Either way one map links the two, and the input side is
        // passed to makeSourceFeature.
        MIRFeature inputFT = inputTDS.getFeature(inputName);
        MIRFeature outputFT = null;
        if (inputFT == null) {
            inputFT = new MIRTransformationDataAttribute();
            inputFT.setName(inputName);
            inputFT.addType(MIRTypeLib.getUndefinedBaseType(model));
            inputTDS.addFeature(inputFT);

            outputFT = new MIRTransformationDataAttribute();
            outputFT.setName(outputName);
            outputFT.addType(MIRTypeLib.getUndefinedBaseType(model));
            outputTDS.addFeature(outputFT);
        } else {
            outputFT = outputTDS.getFeature(inputName);
            outputFT.setName(outputName);
        }

        MIRFeatureMap fm = new MIRFeatureMap();
        fm.addSourceFeature(inputFT);
        fm.addDestinationFeature(outputFT);
        connector.addFeatureMap(fm);

        SparkUtil.makeSourceFeature(model, inputFT);
        return Arrays.asList(outputTDS);
    }

    /**
     * Create a {@link MIRExpressionTransformation} using the given withColumn call.
     */
    public static List<MIRObject> withColumn(MIRClassifier inputObject, String token, String operation, List<MIRObject> parameters, MIRDiModel model) {
        // Create the expression transformation.
        MIRExpressionTransformation expTrn = new MIRExpressionTransformation();
        expTrn.setName("WithColumn");
        model.addTransformationUniqueName(expTrn);

        // Create the input transformation data set.
        MIRTransformationDataSet inputTDS = SparkUtil.convert(model, inputObject, MIRTransformationDataSet.class);

        // Create the output transformation data set.
        MIRTransformationDataSet outputTDS = SparkUtil.convert(model, inputObject, MIRTransformationDataSet.class);

        // The wiring below runs only when both conversions produced a data set.
        if (inputTDS != null && outputTDS != null) {
            expTrn.addInputTransformationDataSet(inputTDS);
            expTrn.addOutputTransformationDataSet(outputTDS);
            model.addClassifierMap(SparkUtil.connectClassifiers(inputObject, inputTDS));
            MIRClassifierMap connector = SparkUtil.connectClassifiers(inputTDS, outputTDS);
            expTrn.addClassifierMap(connector);

            // Check if the destination feature already exists in output transformation data set.
            MIRFeature feature = outputTDS.getFeature(token);
            if (feature == null) {

                feature = SparkUtil.convert(model, new MIRTransformationDataAttribute(), token, null);
                outputTDS.addFeature(feature);
            }
            // Only feature parameters take part. Each becomes a source of token's map, and the
            // operation text is set on that map on every pass. A feature the input lacks is
            // created there, given a same-named pass-through column on the output, and linked to
            // it. For example, token total with parameters price and qty yields a total column fed
            // by both.
            for (MIRObject obj : parameters) {

                if (obj instanceof MIRFeature) {
                    MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
                    MIRFeature source = (MIRFeature) obj;
                    // Check if the source feature already exists in input transformation data set. If not then create a new feature
                    // and pass it through to the output transformation data set.
                    MIRFeature tmp = inputTDS.getFeature(source.getName());
                    if (tmp == null) {
                        tmp = SparkUtil.convert(model, new MIRTransformationDataAttribute(), source.getName(), null);
                        inputTDS.addFeature(tmp);

                        MIRFeature passThrough = outputTDS.getFeature(source.getName());
                        if (passThrough == null) {
                            passThrough = SparkUtil.convert(model, new MIRTransformationDataAttribute(), source.getName(), null);
                            outputTDS.addFeature(passThrough);
                        }

                        SparkUtil.makeSourceFeature(model, tmp);
                        MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(passThrough, true), tmp);
                    }
                    MIRBridgeLib.addSourceFeature(fm, tmp);
                    fm.setOperation(operation);
                }
            }
        }
        return Arrays.asList(outputTDS);
    }

    /**
     * Create a {@link MIRExpressionTransformation} using the given dropDuplicates call.
     */
    public static List<MIRObject> dropDuplicates(String name, MIRClassifier inputObject, ExecutionAtom operation, MIRDiModel model) {
        MIRExpressionTransformation expTrn = new MIRExpressionTransformation();
        expTrn.setName(name);
        model.addTransformationUniqueName(expTrn);

        MIRTransformationDataSet inputTDS = SparkUtil.convert(model, inputObject, MIRTransformationDataSet.class);
        inputTDS.setName(name + "_Input");
        MIRTransformationDataSet outputTDS = SparkUtil.convert(model, inputObject, MIRTransformationDataSet.class);
        outputTDS.setName(name + "_Out");
        expTrn.addInputTransformationDataSet(inputTDS);
        expTrn.addOutputTransformationDataSet(outputTDS);
        model.addClassifierMap(SparkUtil.connectClassifiers(inputObject, inputTDS));
        MIRClassifierMap connector = SparkUtil.connectClassifiers(inputTDS, outputTDS);
        expTrn.addClassifierMap(connector);

        // With no operation, or a value of "None" in any case, the plain pass-through is returned
        // without a condition.
        if (operation == null || "None".equalsIgnoreCase(operation.getValue())) {
            return Arrays.asList(outputTDS);
        }

        // Any other operation must be a Sequence of column atoms, or the cast fails. An empty
        // sequence also returns without a condition.
        ExecutionAtom[] columnNames = ((Sequence) operation).getValues().toArray(new ExecutionAtom[0]);
        if (columnNames.length == 0) {
            return Arrays.asList(outputTDS);
        }

        MIRFeatureMap conditionMap = new MIRFeatureMap();
        connector.addFeatureMap(conditionMap);

        MIRFeature condition = new MIRCondition();

        condition.setName("SQL CONDITION");
        outputTDS.addFeatureUniqueName(condition, '_');
        condition.setPosition(Short.MAX_VALUE);

        conditionMap.addDestinationFeature(condition);

        // Each listed column is ensured on the output, and its same-named input feature becomes a
        // source of the condition.
        for (ExecutionAtom columnName : columnNames) {
            String key = columnName.getValue();
            if (outputTDS.getFeature(key) == null) {
                MIRFeature output = new MIRTransformationDataAttribute();
                output.setName(key);
                output.addType(MIRTypeLib.getUndefinedBaseType(model));
                outputTDS.addFeature(output);
                SparkUtil.makeSourceFeature(model, output);
            }
            conditionMap.addSourceFeature(inputTDS.getFeature(key));
        }

        return Arrays.asList(outputTDS);
    }

    /**
     * Create a transformation for a sort call; the transformation type comes from the given builder.
     */
    public static List<MIRObject> sort(List<String> columnNames, MIRClassifier inputData, MIRDiModel sdiModel, TransformationBuilder builder) {
        // Create the input and output TDS.
        String name = builder.getTransformationName();
        MIRTransformationDataSet inputTDS = SparkUtil.convert(sdiModel, inputData, MIRTransformationDataSet.class);
        inputTDS.setName(name + "_Input");
        MIRTransformationDataSet outputTDS = SparkUtil.convert(sdiModel, inputData, MIRTransformationDataSet.class);
        outputTDS.setName(name + "_Out");

        MIRTransformation t = builder.createTransformation();
        t.setName(name);
        sdiModel.addTransformationUniqueName(t);

        builder.addInputTransformationDataSet(t, inputTDS);
        builder.addOutputTransformationDataSet(t, outputTDS);

        MIRClassifierMap connector = SparkUtil.connectClassifiers(inputTDS, outputTDS);
        t.addClassifierMap(connector);
        sdiModel.addClassifierMap(SparkUtil.connectClassifiers(inputData, inputTDS));

        // Create feature map in which underneath all of attributes go.
        MIRFeatureMap conditionMap = new MIRFeatureMap();
        connector.addFeatureMap(conditionMap);

        // An existing "SQL CONDITION" on the converted output is reused rather than duplicated.
        // The cast requires any feature of that name to be a MIRCondition.
        MIRCondition condition = (MIRCondition) outputTDS.getFeature("SQL CONDITION");
        if (condition == null) {
            condition = new MIRCondition();
            condition.setName("SQL CONDITION");
            outputTDS.addFeatureUniqueName(condition, '_');
            condition.setPosition(Short.MAX_VALUE);
        }
        conditionMap.addDestinationFeature(condition);

        // Columns are processed in the given order. Each is added to the output if absent, and its
        // input counterpart becomes a source of the condition.
        for (String columnName : columnNames) {

            if (outputTDS.getFeature(columnName) == null) {
                MIRFeature output = SparkUtil.convert(sdiModel, new MIRTransformationDataAttribute(), columnName, null);
                outputTDS.addFeature(output);
                SparkUtil.makeSourceFeature(sdiModel, output);
            }
            conditionMap.addSourceFeature(inputTDS.getFeature(columnName));
        }
        return Arrays.asList(outputTDS);
    }

    /**
     * Create a [MIRUnionTransformation] of the two given inputs.
     */
    public static List<MIRObject> union(String name, MIRTransformationDataSet inputOne, MIRTransformationDataSet inputTwo, MIRDiModel sdiModel) {
        // Create input/output TDS data objects for union transformation to happen
        MIRUnionTransformation union = new MIRUnionTransformation();
        union.setName(name);
        sdiModel.addTransformationUniqueName(union);

        // The output is converted from the first input only.
        MIRTransformationDataSet outputTDS = SparkUtil.convert(sdiModel, inputOne, MIRTransformationDataSet.class);
        outputTDS.setName(name + "_Out");

        union.addOutputTransformationDataSet(outputTDS);
        MIRTransformationDataSet input1 = SparkUtil.convert(sdiModel, inputOne, MIRTransformationDataSet.class);
        input1.setName(name + "_Input_1");

        union.addInputTransformationDataSet(input1);
        sdiModel.addClassifierMap(SparkUtil.connectClassifiers(inputOne, input1));

        MIRClassifierMap connector = SparkUtil.connectClassifiers(input1, outputTDS);
        union.addClassifierMap(connector);

        // A null second input gives a single-input union. When one is present, its map to the
        // output is created but not added to the union.
        if (inputTwo != null) {
            MIRTransformationDataSet input2 = SparkUtil.convert(sdiModel, inputTwo, MIRTransformationDataSet.class);
            input2.setName(name + "_Input_2");

            union.addInputTransformationDataSet(input2);
            sdiModel.addClassifierMap(SparkUtil.connectClassifiers(inputTwo, input2));
            SparkUtil.connectClassifiers(input2, outputTDS);
        }
        return Arrays.asList(outputTDS);
    }

    /**
     * Create a [MIRUnionTransformation] of the two given inputs.
     *
     */
    public static List<MIRObject> unionByName(String name, MIRTransformationDataSet inputOne, MIRTransformationDataSet inputTwo, MIRDiModel sdiModel) {
        // Unlike union, inputTwo is used without a null check, so both inputs are required.
        MIRUnionTransformation union = new MIRUnionTransformation();
        union.setName(name);
        sdiModel.addTransformationUniqueName(union);

        MIRTransformationDataSet outputTDS = SparkUtil.convert(sdiModel, inputOne, MIRTransformationDataSet.class);
        outputTDS.setName(name + "_Out");
        union.addOutputTransformationDataSet(outputTDS);

        MIRTransformationDataSet input1 = SparkUtil.convert(sdiModel, inputOne, MIRTransformationDataSet.class);
        input1.setName(name + "_Input_1");

        union.addInputTransformationDataSet(input1);
        sdiModel.addClassifierMap(SparkUtil.connectClassifiers(inputOne, input1));

        MIRTransformationDataSet input2 = SparkUtil.convert(sdiModel, inputTwo, MIRTransformationDataSet.class);
        input2.setName(name + "_Input_2");

        union.addInputTransformationDataSet(input2);
        sdiModel.addClassifierMap(SparkUtil.connectClassifiers(inputTwo, input2));

        // The second input's map, connector2, becomes the union's classifier map, while the first
        // input's map result is not kept.
        SparkUtil.connectClassifiers(input1, outputTDS);
        MIRClassifierMap connector2 = SparkUtil.connectClassifiers(input2, outputTDS);
        union.addClassifierMap(connector2);

        // Every output column gets the same-named column of the second input as a source of its
        // incoming map. Columns are matched by name, not position, so output columns a and b take
        // input2's a and b whatever their order there.
        for (MIRFeature feature : outputTDS.getFeatures()) {
            MIRFeature inputFeature = input2.getFeature(feature.getName());
            MIRFeatureMap fm = MIRBridgeLib.getDestinationOfFeatureMap(feature, true);
            MIRBridgeLib.addSourceFeature(fm, inputFeature);
        }
        return Arrays.asList(outputTDS);
    }
}
//CHECKSTYLE.ON

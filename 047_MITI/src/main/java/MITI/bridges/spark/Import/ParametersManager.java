/*
 * Loads per-module function parameter settings from a YAML list file or, when that file does not
 * exist, builds a commented YAML template from the scanned code and saves it. loadParameters has
 * to run before scanning, because it decides whether template mode is on. During scanning, setPath
 * sets the relative module path that registerNamespaceItem and registerEntryNode write into
 * yamlBuilder. flush then writes that text to the missing file. getFunctions returns the loaded
 * entries, keyed by root directory joined with each entry's path.
 */
package MITI.bridges.spark.Import;

import MITI.code.FunctionParameters;
import MITI.code.analyzer.CodeLibUtil;
import MITI.code.analyzer.ExecutionTreeScanner;
import MITI.code.astree.Node;
import MITI.code.astree.NodeCompound;
import MITI.code.astree.NodeLiteral;
import MITI.code.astree.NodeLiteralPart;
import MITI.code.astree.NodeOperator;
import MITI.code.astree.NodeStatement;
import MITI.code.astree.NodeStatementTypes;
import MITI.messages.MIRApacheSpark.MBI_SPRK;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.scanner.ScannerException;

/**
 * Module dependent parameters configuration
 */
class ParametersManager implements ExecutionTreeScanner.NamespaceReader {
    /**
     * Source language
     */
    private final String language;
    /**
     * File path to function parameters mapping
     */
    private Map<String, Set<FunctionParameters>> modules = new HashMap<>();
    /**
     * Root directory
     */
    private final String directoryPath;

    /**
     * Write parameters
     */
    private boolean write;
    /**
     * File to write description into
     */
    private File fileToWrite = null;
    /**
     * File content builder
     */
    StringBuilder yamlBuilder = new StringBuilder();
    /**
     * Relative file path
     */
    String path;


    ParametersManager(final String directoryPath, final String language) {
        this.directoryPath = directoryPath;
        this.language = language;
    }

    @Override
    public void setPath(final String fullPath) {
        // Strips the root prefix plus its separator. For example, root "/src" and "/src/a/b.py"
        // give substring(5), which is "a/b.py". This assumes fullPath starts with directoryPath.
        path = fullPath.substring(directoryPath.endsWith(File.separator) ? directoryPath.length() : directoryPath.length() + 1);
    }

    @Override
    public void registerNamespaceItem(final String itemName, final Node item) {
        // Every template line starts with "#", so a generated file loads as no entries until the
        // user uncomments it.
        if (write && item instanceof NodeStatement && ((NodeStatement) item).getType() == NodeStatementTypes.FUNCTION_DEF) {
            yamlBuilder.append("#- path: " + path + "\n");
            yamlBuilder.append("#  function: " + itemName + "\n");
            yamlBuilder.append("#  parameters:\n");
            // Parameters come from the definition's first child. An operator parameter, such as a
            // default-value assignment, is reduced to its first child so only the name is written.
            for (Node arg: ((NodeCompound)item.getChild(0)).getParameters()) {
                if (arg instanceof NodeOperator) {
                    arg = arg.getChild(0);
                }
                final String name = CodeLibUtil.toString(arg);
                yamlBuilder.append("#    " + name + ": \n");
            }
            // Leaves an empty block scalar for the user to fill in, which loadParameters later
            // passes to setOverride.
            yamlBuilder.append("#  override: |\n");
        }
    }

    /**
     * Emits a commented template entry for a Python module
     * containing an {@code if __name__ == "__main__"} block.
     */
    @Override
    public void registerEntryNode(final Node node) {
        // Entry templates are produced only in write mode, for compound statements, when the
        // language is Python.
        if (write && node instanceof NodeStatement &&
                ((NodeStatement) node).getType() == NodeStatementTypes.COMPOUND &&
                MBI_SPRK.BP_LANGUAGE_ENUM_PYTHON.getId().equals(language)) {
            for (final Node child: node.getChildren()) {
                if (!(child instanceof NodeCompound)) {
                    continue;
                }
                final NodeCompound c = (NodeCompound)child;
                // Skips every child except an if block whose condition is an == operator with
                // exactly two operands.
                if (!"if".equals(c.getName()) || !(c.getCondition() instanceof NodeOperator) ||
                        !"==".equals(((NodeOperator)c.getCondition()).getOperator()) || (c.getCondition().getChildCount() != 2)) {
                    continue;
                }
                final Node childA = c.getCondition().getChild(0);
                // Each side must be a literal with exactly one part. Otherwise its text stays null
                // and the name test below fails.
                final Node nameA = childA instanceof NodeLiteral && childA.getChildCount() == 1 ? childA.getChild(0) : null;
                final Node childB = c.getCondition().getChild(1);
                final Node nameB = childB instanceof NodeLiteral && childB.getChildCount() == 1 ? childB.getChild(0) : null;

                final String name1 = nameA instanceof NodeLiteralPart ? ((NodeLiteralPart)nameA).getText() : null;
                final String name2 = nameB instanceof NodeLiteralPart ? ((NodeLiteralPart)nameB).getText() : null;

                // Accepts either operand order. Only the first matching block adds an entry,
                // because return ends the scan.
                if (("__name__".equals(name1) && "__main__".equals(name2)) || "__name__".equals(name2) && "__main__".equals(name1)) {
                    yamlBuilder.append("#- path: " + path + "\n");
                    yamlBuilder.append("#  parameters:\n");
                    yamlBuilder.append("#    sys.argv: []\n");
                    return;
                }
            }
        }
    }

    /**
     * @param path
     *  Module path
     * @return
     *  Set of {@link FunctionParameters}
     *  associated with the given file.
     */
    Set<FunctionParameters> getFunctions(final String path) {
        // Returns null for a path with no entries. Lookup uses the full path, not the relative
        // path stored in the YAML.
        return modules.get(path);
    }

    /**
     * Load parameters file
     * @param filePath
     *  File path
     */
    void loadParameters(final String filePath) {
        // With no path, neither loading nor write mode happens, so flush later does nothing.
        if ((filePath == null) || filePath.isEmpty()) {
            return;
        }

        final File file = new File(filePath);
        // A missing file switches on template generation, and flush will create the file at this
        // path.
        if (!file.exists()) {
            write = true;
            fileToWrite = file;
            MBI_SPRK.STS_PARAM_FILE_GENERATE.log();
        } else if (file.isFile()) {
            try (final FileInputStream is = new FileInputStream(file);
                 final BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF8"))) {
                // The top-level YAML value must be a list. Any other value adds no entries, but
                // the file is still logged as loaded.
                final Object loaded = new Yaml(new SafeConstructor()).load(reader);
                final List<Object> parsedData = (loaded instanceof List) ? new ArrayList<>((List<Object>)loaded) : null;
                if (parsedData != null) {
                    for (final Object d: parsedData) {
                        if (d instanceof Map) {
                            final Map<String,Object> data = (Map<String,Object>)d;
                            final String functionName = (String)data.get("function");
                            // An entry without "function" gets an empty name, as with the sys.argv
                            // entry that registerEntryNode produces.
                            final FunctionParameters params = new FunctionParameters((functionName != null) ? functionName : "");

                            final String override = (String)data.get("override");
                            if (override != null) {
                                params.setOverride(override);
                            }

                            final Object parameters = data.get("parameters");
                            // Each parameter value is stored through toString, and a null value
                            // becomes an empty string.
                            if (parameters instanceof Map) {
                                ((Map<Object,Object>)parameters).entrySet()
                                        .forEach(entry->params.addParameter(entry.getKey(), (entry.getValue() != null) ? entry.getValue().toString() : ""));
                            }

                            final String modulePath = (String)data.get("path");
                            // Joins root and relative path the same way setPath splits them, so
                            // keys match the full paths the scanner sees.
                            final String fullFilePath = directoryPath.endsWith(File.separator) ? directoryPath + modulePath : directoryPath + File.separator + modulePath;
                            Set<FunctionParameters> methods = modules.get(fullFilePath);
                            // Several entries for the same path collect in one set.
                            if (methods == null) {
                                methods = new HashSet<>();
                                modules.put(fullFilePath, methods);
                            }
                            methods.add(params);
                        }
                    }
                }
                MBI_SPRK.STS_PARAM_FILE_LOADED.log();
                final StringBuilder sb = new StringBuilder();
                // Rewinds the same stream so the raw file text can be logged for debugging, with
                // lines joined by CRLF.
                is.getChannel().position(0);
                try (final BufferedReader r = new BufferedReader(new InputStreamReader(is))) {
                    String line;
                    while ((line = r.readLine()) != null) {
                        if (sb.length() > 0) {
                            sb.append("\r\n");
                        }
                        sb.append(line);
                    }
                }
                MBI_SPRK.DBG_PARAM_FILE.log(sb.toString());
            } catch (final IOException ex) {
                // An I/O error during the debug reread leaves entries already added in modules.
                MBI_SPRK.ERR_FAILED_LOAD_FILE.log(filePath);
            } catch (final ScannerException ex) {
                // A YAML syntax error is reported with the parser message, and no entries are
                // added because parsing fails before the loop.
                MBI_SPRK.ERR_CANNOT_PARSE_FILE.log(filePath, ex.getMessage());
            }
        } else {
            MBI_SPRK.ERR_NOT_FILE.log(filePath);
        }
    }

    /**
     * Save description
     */
    void flush() {
        // Only template mode writes anything, since only then is fileToWrite set.
        if (!write) {
            return;
        }
        try {
            // Creates or overwrites the file with the accumulated UTF-8 template text.
            final BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(fileToWrite), "UTF8"));
            bw.write(yamlBuilder.toString());
            bw.close();
        } catch (final IOException e) {
            MBI_SPRK.ERR_FAILED_SAVE_FILE.log(fileToWrite.getAbsolutePath());
        }
    }
}

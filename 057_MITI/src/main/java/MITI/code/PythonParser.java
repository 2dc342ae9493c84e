/*
 * Parses Python 3 source with the generated ANTLR grammar, starting at the file_input rule and
 * converting the parse tree with Python3VisitorImpl. In analyze, each stored entry is run by a
 * fresh ExecutionTreeAnalyzer that has an extension loader, which preloads common definitions and
 * a __file__ value, and a bootstrap loader rooted at the configured directory. The Python
 * interpreter and all registered operation handlers are then attached. The string-based parse does
 * parsing, scanning and analysis in one call under a fixed id.
 */
package MITI.code;

import MITI.MIRException;
import MITI.code.analyzer.BootstrapModuleLoader;
import MITI.code.analyzer.CompilationEntry;
import MITI.code.analyzer.ExecutionAtom;
import MITI.code.analyzer.ExecutionTreeAnalyzer;
import MITI.code.analyzer.ExecutionTreeScanner;
import MITI.code.analyzer.ExtensionModuleLoader;
import MITI.code.analyzer.ModuleLoader;
import MITI.code.analyzer.TransformationHandlerBase;
import MITI.code.astree.Node;
import MITI.code.interpreter.python.PythonInterpreter;
import MITI.code.parser.python.Python3Lexer;
import MITI.code.parser.python.Python3Parser;
import MITI.code.parser.python.Python3VisitorImpl;
import MITI.messages.MIRCodeLib.CODELIB;
import MITI.sdk.MIRModel;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CodePointCharStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.Parser;

/**
 * Parser that parses python source code files and analyzes python operations.
 */
public class PythonParser extends ParserBase {

    static class PythonExtensionModuleLoader extends ExtensionModuleLoader {

        private String path;

        private PythonExtensionModuleLoader(ExtensionModuleLoader copySource) {
            super(copySource);
        }

        public PythonExtensionModuleLoader(String file) {
            super(null, "python36", "python");
            this.path = file;
        }

        @Override
        public void initialize(ExecutionTreeAnalyzer an) {
            super.initialize(an);
            // The common definitions are loaded before __file__ is registered, through the
            // analyzer being initialized.
            load("python36.common", null, Collections.emptyMap(), an);
            ExecutionAtom file = new ExecutionAtom("__file__");
            // The value is the string given to the constructor, which analyze sets to the
            // compilation unit id.
            file.setValue(path);
            this.symbolTable.registerMember(null, file);
        }

        @Override
        public ModuleLoader copy() {
            return new PythonExtensionModuleLoader(this);
        }
    }

    /**
     * Root analysis directory path
     */
    private String directoryPath;

    /**
     * Read only when analyze builds the bootstrap loader, so it must be set before analyze to take
     * effect.
     */
    public void setDirectoryPath(String directoryPath) {
        this.directoryPath = directoryPath;
    }

    public PythonParser(File tmpDir, String directoryPath) {
        super(tmpDir);
    }

    @Override
    Parser getParser(CharStream input) {
        Python3Lexer lexer = new Python3Lexer(input);
        CommonTokenStream tokens = new CommonTokenStream(lexer);
        return new Python3Parser(tokens);
    }

    @Override
    public Node parseInternal(Parser parser) {
        Python3Parser.File_inputContext file_inputContext = ((Python3Parser) parser).file_input();
        Python3VisitorImpl visitorImpl = new Python3VisitorImpl();
        return visitorImpl.visit(file_inputContext);
    }


    /**
     * Uses the default ANTLR error listeners, applies no overrides and scans with an empty driver
     * function set; the fixed id "tmp" means each call replaces the previous entry stored under
     * that id.
     */
    public void parse(String input, MIRModel model) throws MIRException {
        final String cuId = "tmp";
        Node root = parseInternal((Python3Parser) getParser(CharStreams.fromString(input)));
        CompilationEntry ce = new CompilationEntry(cuId, root,tmpDir, bmlCache);
        ExecutionTreeScanner scanner = new ExecutionTreeScanner(ce,Collections.emptySet());
        scanner.analyze(root);
        addExecutionEntry(ce);
        analyze(cuId, model, Collections.emptySet());
    }

    /**
     * Parses the text as a complete file_input unit and returns the tree without scanning or
     * storing an entry.
     */
    public Node parseExpression(String input) {
        org.antlr.v4.runtime.CodePointCharStream i = CharStreams.fromString(input);
        Python3Lexer lexer = new Python3Lexer(i);
        CommonTokenStream tokens = new CommonTokenStream(lexer);
        Python3Parser parser = new Python3Parser(tokens);
        Python3Parser.File_inputContext file_inputContext = parser.file_input();
        Python3VisitorImpl visitorImpl = new Python3VisitorImpl();
        return visitorImpl.visit(file_inputContext);
    }

    @Override
    public void analyze(String cu, MIRModel model, Set<FunctionParameters> functionParams) throws MIRException {
        CompilationEntry entry = getExecutionEntry(cu);
        // An id that was never parsed leaves the model untouched.
        if (entry == null) {
            return;
        }
        model.setPhysicalName(String.valueOf(entry.getModuleId()));

        CODELIB.DBG_APPLY_PARAMETERS.log(functionParams != null ? functionParams.toString() : "");
        ExecutionTreeAnalyzer an = new ExecutionTreeAnalyzer("python", model);
        // Loaders are added before initialize() so that initialization can run each loader's
        // setup, including the preload of the common module.
        an.addModuleLoader(new PythonExtensionModuleLoader(cu));
        BootstrapModuleLoader bmc = new BootstrapModuleLoader(bmlCache,cu);
        bmc.setDirectoryPath(directoryPath);
        an.addModuleLoader(bmc);
        an.initialize();
        // The bootstrap loader is shared with the interpreter, which therefore resolves modules
        // through the same loader instance.
        an.addInterpreter(new PythonInterpreter(an, bmc));
        for (Map.Entry<String, TransformationHandlerBase> e : registeredHandlers.entrySet()) {
            an.addOperationHandler(e.getKey(), e.getValue());
        }
        // Handlers are copied into each new analyzer, so every analyze call starts from the
        // current handler map.
        entry.execute(an, functionParams);
    }

}

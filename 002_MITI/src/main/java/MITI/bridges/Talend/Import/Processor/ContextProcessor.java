/*
 * Resolves the parameters of a Talend job context into JavaScript literal values and evaluates
 * context expressions with a Nashorn engine. It also builds a parameters model that mirrors the
 * tree of child jobs started by run-job components. A processor loads a context's design
 * parameters as formatted, type-checked literals. A parent-context merge, per-call overrides and
 * the override file can then replace them, and each replacement marks the parameter as overridden.
 * initJavaScriptClass must run after those replacements, because it copies the current values into
 * a script-side context object that parseContextEntries evaluates against. buildParametersModel
 * turns the root job's overridden parameters into definitions, then buildSubJobParameters recurses
 * through child jobs and pushes one named context per call onto a shared stack, so nesting follows
 * the call tree.
 */
package MITI.bridges.Talend.Import.Processor;

import MITI.MIRException;
import MITI.bridges.Talend.Common.Wrappers.ContextParameterTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.ContextTypeWrapper;
import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.bridges.Talend.Import.ComponentConverters.tRunJob;
import MITI.bridges.Talend.Import.ContextParameterOverride;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.bridges.Talend.Import.Processor.FlowProcessor.JobComponent;
import MITI.bridges.Talend.Import.ProjectStructure;
import MITI.bridges.Talend.Import.ProjectStructure.ProjectItem;
import MITI.bridges.mimb.MIRSetup;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRNamedParameterContext;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.util.ObjectCollector;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.Stack;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineManager;
import javax.script.ScriptException;

public class ContextProcessor {
	
	/**
	 * Used in log messages, written into the script as the variable jobName, and used as the job
	 * key when looking up override-file values.
	 */
	private String jobName = "";
	/**
	 * Static, so every processor shares one override source until setContextOverride replaces it.
	 */
	private static ContextParameterOverride contextOverride = new ContextParameterOverride();
	/**
	 * Loaded once when the class initializes, and evaluated into each new engine before the job's
	 * own class script.
	 */
	private static StringBuilder staticCode = loadJsFiles();
	/**
	 * Keyed by parameter name. Values are JavaScript source literals, such as quoted strings or
	 * bare numbers, not raw design values. mergeFrom reads the parent processor's map directly.
	 */
	Map<String, Parameter> contextParameters = new HashMap<String, Parameter>();
	private String contextName = "";
	
	public String getContextName() {
		return contextName;
	}
	
	private boolean isInitialized = false;
	
	/**
	 * value starts as the raw design value, and loadDesignParameters replaces it with a formatted
	 * literal.
	 */
	class Parameter{
		String value;
		String name;
		String type;
		public Parameter(ContextParameterTypeWrapper param){
			value = param.getRawValue();
			name = param.getName();
			type = param.getType();
		}
		/**
		 * Set only when a value changes after the design load; getParameterDefinitions(true) keeps
		 * only these parameters.
		 */
		boolean isOverride = false;
		public String getValue() {
			return value;
		}
		public void setValue(String value) {
			this.value = value;
		}
		public String getName() {
			return name;
		}
		public String getType() {
			return type;
		}
		public boolean isOverride() {
			return isOverride;
		}
		public void setOverride(boolean b) {
			this.isOverride = b;
		}
	}

	public ContextProcessor(String jobName) {
		this.jobName = jobName;
	}
	
	/**
	 * Keeps the resolved context's name, which differs from contextName when getContext fell back
	 * to the default context.
	 */
	public ContextProcessor(ProjectItem projectItem, String contextName) {
		this.jobName = projectItem.getName();
		ContextTypeWrapper context = getContext(projectItem, contextName);
		this.contextName = context.getName();
		contextParameters = loadDesignParameters(context);
	}
	
	/**
	 * Creates a fresh engine each time, so script state from earlier evaluations is dropped.
	 * Project scripts run first, so their definitions exist before the context class and
	 * additional script run. A failure in either script is logged and initialization still
	 * completes.
	 */
	public void initJavaScriptClass() {
		engine = new ScriptEngineManager().getEngineByName("nashorn");
		String classScript = buildClassForContext();
		try {
			executeEx(staticCode.toString());
		} catch (Exception e) {
			MBI_TALEND.WARN_JS_EVALUATION_ERROR.log(staticCode.toString(), e.getMessage(), "project's JavaScript", jobName);
		}
		try {
			executeEx(classScript);
		} catch (Exception e) {
			MBI_TALEND.WARN_JS_EVALUATION_ERROR.log(classScript, e.getMessage(), "job's JavaScript", jobName);
		}
		isInitialized = true;
	}
	
	public boolean isInitialized() {
		return isInitialized;
	}
	
	/**
	 * A requested name that the process lacks falls back to the default context. For example,
	 * "Prod" is missing, so the default is used and a warning names both contexts. A null or empty
	 * name goes straight to the default, with no warning.
	 */
	private static ContextTypeWrapper getContext(ProjectItem projectItem, String context) {
		String jobName = projectItem.getName();
		ProcessTypeWrapper process = projectItem.getProcess();
		ContextTypeWrapper contextObj = null;
		if(context != null && !context.isEmpty()) {
			contextObj = process.getContext(context);
			if(contextObj == null) {
				contextObj = process.getDefaultContext();
				if(contextObj!=null && jobName!=null)
					MBI_TALEND.WARN_USER_CONTEXT_NOT_FOUND.log(context, contextObj.getName(), jobName);
			}
		} else {
			contextObj = process.getDefaultContext();
		}
		return contextObj;
	}

	/**
	 * If two parameters share a name, the later one replaces the earlier in the map.
	 */
	private Map<String, Parameter> loadDesignParameters(ContextTypeWrapper contextObj) {
		Map <String, Parameter> contextParameters = new HashMap<String, Parameter>();
		for(ContextParameterTypeWrapper paramNode: contextObj.getContextParameter()){
			Parameter param = new Parameter(paramNode);
			contextParameters.put(param.getName(), param);
			param.setValue(getDesignParameterValue(param, true));
		}
		return contextParameters;
	}

	/**
	 * Copies values only for names present in both maps, and parameters found only in the parent
	 * are ignored. Parent values are already formatted literals, so they are copied without
	 * reformatting.
	 */
	public void mergeFrom(ContextProcessor parentContext) {
		BLIB.DBG_DEBUG.log("Merging from context " + parentContext.jobName);
		for(Entry<String, Parameter> entry:parentContext.contextParameters.entrySet()) {
			Parameter parentParam = contextParameters.get(entry.getKey());
			if(parentParam != null) {
				parentParam.setValue(entry.getValue().getValue());
				parentParam.setOverride(true);
			}
		}
	}
	
	/**
	 * Unknown names are ignored. The value is formatted with escaping and an empty default, so an
	 * empty string-typed value becomes "" rather than a context_ placeholder. No numeric check is
	 * applied here.
	 */
	public void overrideParameter(String pName, String pValue) {
		Parameter p = contextParameters.get(pName);
		if(p != null) {
			p.setValue(pValue);
			String formatedParam = formatValue(pValue, p.getType(), true, "");
			p.setValue(formatedParam);
			p.setOverride(true);
		}
	}

	public static void setContextOverride(ContextParameterOverride contextOverride) {
		ContextProcessor.contextOverride = contextOverride;
	}

	public String parseContextEntriesEx(String expression) {
		return parseContextEntries(expression, false);
	}

	//Strips surrounding double quotes from the string
	public String removeQuotes(INodeType node, String string) {
		if(string.startsWith("\"") && string.endsWith("\"")) {
			string = string.substring(1, string.length()-1); 
		}
		return string;
	}
	
	/**
	 * A null or empty input is returned unchanged, as is the input when evaluation fails or yields
	 * null. For example, with context.dir holding "/data", the expression context.dir + "/in"
	 * gives /data/in, or "/data/in" when quotes is true. Expressions that use context only resolve
	 * after initJavaScriptClass has run.
	 */
	public String parseContextEntries(String expression, boolean quotes) {
		String ret = "";
		if (expression != null && !expression.isEmpty()) {
			BLIB.DBG_DEBUG.log("Input Expression:" + expression);
			String _ret = evaluateExpression(expression);
			if(_ret==null) {
				ret = expression;
			} else if(quotes && !_ret.isEmpty()) {
				ret = "\"" + _ret + "\"";
			} else {
				ret = _ret;
			}
		} else {
			ret = expression;
		}
		return ret;
	}

	public String parseContextEntries(INodeType node, String expression) {
		return parseContextEntries(expression, false);
	}

	/**
	 * Each parameter becomes a property of ContextClass assigned its stored literal, so string
	 * values must already carry their quotes. Any value that is not valid JavaScript makes the
	 * whole script fail, and initJavaScriptClass logs that failure.
	 */
	private String buildClassForContext() {
		StringBuilder b = new StringBuilder();
		b.append("var jobName=\"" + jobName + "\";\n");
		b.append("var pid=1;\n");
		
		StringBuilder constants = new StringBuilder();
		b.append("function ContextClass() {\n");
		for (Parameter p : contextParameters.values()) {
			String value = p.getValue();
			b.append(String.format("this.%s = %s;\n", p.getName(), value));
			constants.append("case \"" + p.getName() + "\":\n");
 			constants.append("return " + value + ";\n");
			constants.append("break;\n");
		}
		b.append("}\n");
		b.append("var context = new ContextClass();\n");
		//Append the additional script from the import options
		if(MIRTalendImport._options != null)
			b.append(MIRTalendImport._options.getAdditionalScript());
		BLIB.DBG_DEBUG.log("Building context class\r\n" + b.toString());
		return b.toString();
	}

	public void loadFileOverrideParameters() {
		loadFileOverrideParameters(jobName);
	}
	
	//Override parameters from context Override file
	public void loadFileOverrideParameters(String jobName) {
		for (Parameter p : contextParameters.values()) {
			String overrideValue = contextOverride.getOverrideValue(jobName, p.getName());
			if (overrideValue != null) {
				String formatedParam = formatValue(overrideValue, p.getType(), true, overrideValue);
				formatedParam = checkType(p, formatedParam);
				p.setOverride(true);
				p.setValue(formatedParam);
			}
		}
	}
	
	/**
	 * Example: an empty id_Integer value formats to its default 0. An empty id_String named host
	 * becomes "context_host".
	 */
	private String getDesignParameterValue(Parameter p, boolean doEscape){
		String ret = checkType(p, formatValue(p.getValue(), p.getType(), doEscape, getDefaultValue(p)));
		return ret;
	}
	
	/**
	 * Quoted types drop one pair of surrounding quotes and get them added back, so already-quoted
	 * values are not double-quoted. Backslashes are escaped before quotes; doing it the other way
	 * round would double the backslash added for each quote. For example, a"b becomes "a\"b".
	 * Numeric types get no quotes. An empty result takes defaultValue, and any $EMPTY$ token is
	 * removed afterwards.
	 */
	private String formatValue(String value, String type, boolean createEscape, String defaultValue){
		String quotes = "";
		if (type.equals("id_Character") || type.equals("id_String") || type.equals("id_Password") || type.equals("id_Directory") || type.equals("id_File")  || type.equals("id_Date")) {
			quotes = "\"";
			if(value != null && !value.isEmpty() && value.endsWith("\"") && value.startsWith("\"") && value.length()>1) 
				value = value.substring(1, value.length() - 1);
		}
		String ret  = "";
		String escaped = value;
		if(createEscape && value!=null) {
			escaped = value.replace("\\", "\\\\").replace("\"", "\\\"");
			//Date values are stored as "pattern;value"
			if(type.equals("id_Date")) {
				int i = escaped.indexOf(';');
				if(i>0) {
					escaped = escaped.substring(i + 1);
				}
			}
		}
		ret = escaped.isEmpty() ? defaultValue : escaped;
		ret = ret.replaceAll("\\$EMPTY\\$", "");
		return quotes + ret + quotes;
	}

	/**
	 * Collects every non-directory .js file from Talend/js under the bridge template directory,
	 * each preceded by a comment line giving its path. A file that cannot be read is skipped. A
	 * runtime failure while listing, including a null listing, returns whatever code was collected
	 * so far.
	 */
	private static StringBuilder loadJsFiles() {
		StringBuilder code = new StringBuilder();
		try {
			File[] directoryListing = new File(MIRSetup.getDefault().getBridgeTemplateDirectory(), "Talend/js/").listFiles(new FileFilter() {
				@Override
				public boolean accept(File file) {
					return !file.isDirectory() && file.getName().endsWith(".js");
				}
			});
			for(File f : directoryListing) {
				try {
					String content = new String(Files.readAllBytes(Paths.get(f.getAbsolutePath())));
					code.append(System.lineSeparator() + "//" + f.getAbsolutePath() + System.lineSeparator());
					code.append(content);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (RuntimeException e1) {
			e1.printStackTrace();
		}
		BLIB.DBG_DEBUG.log("Project javaScript:" +  code);
		return code;
	}

	/**
	 * Casts and a trailing semicolon are removed so Java-style expressions parse as JavaScript.
	 * For example, (String)context.name; becomes context.name. On any error a warning is logged
	 * and null is returned.
	 */
	private String evaluateExpression(String expression) {
		String ret = null;
		try {
			expression = removeTypeCasting(expression);
			expression = expression.trim();
			if(expression.endsWith(";")) {
				expression = expression.substring(0, expression.length()-1);
			}
			ret = executeEx(expression);
		} catch (Exception e) {
			MBI_TALEND.WARN_JS_EVALUATION_ERROR.log(expression, e.toString(), "", jobName);
		}
		return ret;
	}

	/**
	 * Removes only parenthesized primitive, wrapper or String type names, with optional spaces.
	 * For example, ( int )x becomes x.
	 */
	private static String removeTypeCasting(String expression) {
		if(expression == null || expression.isEmpty()) 
			return expression;
		String ret = expression.replaceAll("\\(\\s*(boolean|Boolean|byte|Byte|char|Character|short|Short|int|Integer|long|Long|float|Float|double|Double|String)\\s*\\)", "");
		return ret;
	}
	
	/**
	 * Created with each instance, so executeEx works before initJavaScriptClass, but context is
	 * not yet defined at that point.
	 */
	ScriptEngine engine = new ScriptEngineManager().getEngineByName("nashorn");
	/**
	 * The JavaImporter wrapper lets java.lang classes such as Integer or Math resolve by simple
	 * name, as they do in Java expressions. Returns the toString of the evaluated result, or null
	 * when the engine returns null.
	 */
	public String executeEx(String executable) throws ScriptException {
		StringBuffer expression = new StringBuffer();
		expression.append("var javaLang = new JavaImporter(java.lang);\n");
		expression.append("with (javaLang){\n");
		expression.append(executable);
		expression.append("}\n");
		String result = null;
		BLIB.DBG_DEBUG.log(expression.toString());
		Object ret = engine.eval(expression.toString());
		if (ret != null) {
			result = ret.toString(); 
		}
		return result;
	}

	/**
	 * Builds new definitions from the current values on every call.
	 */
	public Set<MIRParameterDefinition> getParameterDefinitions(boolean onlyOverride) {
		Set<MIRParameterDefinition> ret = new HashSet<MIRParameterDefinition>();
		for(Parameter p:contextParameters.values()) {
			if(onlyOverride && !p.isOverride()) 
				continue;
			MIRParameterDefinition def = new MIRParameterDefinition();
			def.setName(p.getName());
			def.setValue(p.getValue());
			ret.add(def);
		}
		return ret;
	}
	
	/**
	 * Only numeric types are checked, by parsing the value as a float. 12 and 1e3 pass. context_x
	 * is replaced by the literal null and a warning is logged.
	 */
	public static String checkType(Parameter p, String value){
		String type = p.getType();
		boolean canBeNumber = type.equals("id_Double") ||  type.equals("id_Float") ||  type.equals("id_BigDecimal") || type.equals("id_Integer") || type.equals("id_Long") || type.equals("id_Short");
		if(canBeNumber) {
			try{
				Float i = Float.valueOf(Float.parseFloat(value));
				if(i>0){
					
				}
			} catch (java.lang.NumberFormatException e) {
				String defaultValue = "null";
				MBI_TALEND.WARNING_CONTEXT_PARAMETER_TYPE_MISMATCH.log(p.getName(), defaultValue, value);
				value = defaultValue;
			}
		} 
		return value;
	}
	
	/**
	 * Numeric types default to 0, id_String to context_ plus the parameter name, and every other
	 * type to an empty string.
	 */
	public static String getDefaultValue(Parameter p) {
		String type = p.getType();
		String value="";
		boolean canBeNumber = type.equals("id_Double") ||  type.equals("id_Float") ||  type.equals("id_BigDecimal") || type.equals("id_Integer") || type.equals("id_Long") || type.equals("id_Short");
		if(canBeNumber) {
			value = "0";
		} 
		if(type.equals("id_String")) {
			value = "context_" + p.getName() + "";
		}
		return value;
	}
	
	/**
	 * The stack follows the recursion in buildSubJobParameters. A context pushed onto an empty
	 * stack attaches to the root model, and any other attaches as a child of the current top.
	 */
	private static class NamedParameterContextHelper {
		private MIRDiModel root;
		Stack<MIRNamedParameterContext> stack = new Stack<MIRNamedParameterContext>();

		public NamedParameterContextHelper(MIRDiModel rootModel) {
			this.root = rootModel;
		}
		
		void pushNamedParameterContext(MIRNamedParameterContext namedParameterContext) {
			if(stack.size()>0) {
				stack.peek().addChildParameterContext(namedParameterContext);
			} else {
				root.addParameterContext(namedParameterContext);
			}
			stack.push(namedParameterContext);
		}
		
		void popNamedParameterContext() {
			stack.pop();
		}
	}
	
	/**
	 * A null container does nothing, and a missing job item or process logs and returns. Only root
	 * parameters changed by the override file become definitions, because the root processor
	 * receives no merge or call-site overrides.
	 */
	public static void buildParametersModel(MIRDiDesignContent container, ProjectStructure projectStructure, String jobContextName) throws MIRException {
		if(null == container) 
			return;
		String jobName = container.getName();
		ProjectItem projectItem = projectStructure.getJobItem(jobName);
		if(projectItem == null) {
			MBI_TALEND.WARN_JOB_NOT_FOUND.log(jobName);
			return;
		}
		ProcessTypeWrapper process = projectItem.getProcess();
		if(process == null) {
			MBI_TALEND.ERROR_CAN_NOT_GET_PROCESS_TYPE.log(jobName);
			return;
		} 
		
		MIRDiModel rootModel = null;
		//Create root model
		String parametersModelName = jobName + ".parameters";
		//Create model for parameters
		rootModel = new MIRDiModel();
		rootModel.setName(parametersModelName);
		
		MIRDiDesignContent childContainer = new MIRDiDesignContent();
		childContainer.setName(rootModel.getName());
		childContainer.setNativeType("{RUNTIME}");
		childContainer.addModel(rootModel);
		NamedParameterContextHelper pContextsHelper = new NamedParameterContextHelper(rootModel);
		
		
		//Process values for context parameters
		ContextProcessor contextProcessor = new ContextProcessor(projectItem, jobContextName);
		contextProcessor.loadFileOverrideParameters();
		//Build directly from global parameters
		for(MIRParameterDefinition pDef:contextProcessor.getParameterDefinitions(true)) {
			rootModel.addParameterDefinition(pDef);
		}			
		// Runs after the file overrides so that child-job expressions are evaluated against the
		// overridden values.
		contextProcessor.initJavaScriptClass();
		
		// Each top-level run-job component starts a recursion with the root processor as the
		// parent context.
		for(JobComponent jComp: ETLProcessor2.getRunJobComponents(process)) {
			buildSubJobParameters(pContextsHelper, jComp, projectStructure, contextProcessor);
		}
		
		// The parameters container is attached and saved only when it holds something.
		if(rootModel.getParameterContextCount()>0 || rootModel.getParameterDefinitionCount()>0) {
			container.getFolder().addFolderContentUniqueName(childContainer);
			container.addParameterDiDesignContent(childContainer);
			
			MIRTalendImport._mixManager.savePartialModel(childContainer);
			
			String key = "";
			//Model key is a signature built from the paths and values of all parameter definitions
			ObjectCollector collector = new ObjectCollector(new short[]{ 304 } );
			Set<MIRParameterDefinition> mirParameterDefinitions = (Set<MIRParameterDefinition>) (Set) collector.collect(rootModel); 
			for(MIRParameterDefinition paramDef: mirParameterDefinitions) {
				String pName = paramDef.getPath(false);
				// Trims each path to begin at the model name, so the key depends only on the paths
				// inside this model and their values.
				pName = pName.substring(pName.lastIndexOf(rootModel.getName()));
				String pValue = paramDef.getValue();
				key +=  pName + pValue;
			}
			childContainer.setModelKey(Integer.toString(key.hashCode()));
		}
	}
	
	/**
	 * A child job not found by its process id, or one without a process, is skipped along with its
	 * whole subtree. The order of steps sets precedence: merge the whole parent context, then
	 * apply call-site expressions, then apply override-file values last so they win.
	 */
	private static void buildSubJobParameters(NamedParameterContextHelper pContextsHelper, JobComponent jComp, ProjectStructure projectStructure, ContextProcessor parentContext) {
		String _processPath = jComp.getNode().getParameter("PROCESS:PROCESS_TYPE_PROCESS").getValue();
		String jobPath = ETLProcessor2.getEmbeddingName(jComp);
		ProjectItem projectItem = projectStructure.getProjectItemById(_processPath);
		if(projectItem == null)
			return;
		ProcessTypeWrapper process = projectItem.getProcess();
		if(process == null) 
			return;
		String reference = jComp.getNode().getParameter("PROCESS:PROCESS_TYPE_CONTEXT").getValue();
		ContextProcessor contextProcessor = new ContextProcessor(projectItem, reference);
		// When the TRANSMIT_WHOLE_CONTEXT parameter is absent, the parent context is not merged.
		if(jComp.getNode().isParameterExists("TRANSMIT_WHOLE_CONTEXT") && jComp.getNode().getParameter("TRANSMIT_WHOLE_CONTEXT").asBool()) {
			contextProcessor.mergeFrom(parentContext);
		}
		Map<String, String> contextParams = tRunJob.readContextParameters(jComp.getNode());
		for(Entry<String, String> e:contextParams.entrySet()) {
			String expression = e.getValue();
			// Evaluated in the parent's engine and returned unquoted; overrideParameter then adds
			// quotes according to the child parameter's type.
			String paramValue = parentContext.parseContextEntriesEx(expression);
			contextProcessor.overrideParameter(e.getKey(), paramValue);
		}
		contextProcessor.loadFileOverrideParameters();
		
		MIRNamedParameterContext pContext = new MIRNamedParameterContext();
		Set<MIRParameterDefinition> params = contextProcessor.getParameterDefinitions(true);
		for(MIRParameterDefinition pDef: params) {
			pContext.addParameterDefinition(pDef);
		}
		// The name joins the embedding path with the child job's name, so the same job called from
		// different places gets distinct contexts.
		pContext.setName(jobPath + "." + projectItem.getName());
		pContext.setDescription(contextProcessor.getContextName());
		// Pushed before the recursion and popped after it, so contexts of grandchild jobs nest
		// under this one.
		pContextsHelper.pushNamedParameterContext(pContext);
		// Runs after all overrides so that this job's children evaluate their expressions against
		// its final values.
		contextProcessor.initJavaScriptClass();
		//Do recursive call for sub-processes
		for(JobComponent _jComp: ETLProcessor2.getRunJobComponents(process)) {
			buildSubJobParameters(pContextsHelper, _jComp, projectStructure, contextProcessor);
		}
		pContextsHelper.popNamedParameterContext();
	}
}

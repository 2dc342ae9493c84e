/*
 * Holds one reference for each server service, set through the setters and read through the
 * getters, with no other logic. MmServices keeps a single shared instance in a static final field.
 * ShellContextFactory keeps the instance it is given, and each SessionContext it makes is
 * initialised with that factory, so scripts reach the services through it. Each getter returns
 * what its setter last stored, or null when that setter has not been called yet.
 */
package MITI.server.services;

import MITI.server.services.audit.Audit;
import MITI.server.services.authentication.Authentication;
import MITI.server.services.authorization.Authorization;
import MITI.server.services.businessview.BusinessView;
import MITI.server.services.comparison.Comparison;
import MITI.server.services.configuration.Configuration;
import MITI.server.services.connection.Connection;
import MITI.server.services.documenter.Documenter;
import MITI.server.services.documenter.dsm.DataSetModel;
import MITI.server.services.documenter.ldm.LogicalDataModel;
import MITI.server.services.documenter.pdm.PhysicalDataModel;
import MITI.server.services.fileaccess.FileAccess;
import MITI.server.services.glossary.Glossary;
import MITI.server.services.integrationserver.IntegrationServer;
import MITI.server.services.license.License;
import MITI.server.services.lineage.Lineage;
import MITI.server.services.log.Log;
import MITI.server.services.mapping.data.DataMapping;
import MITI.server.services.mapping.editor.SemanticMappingEditor;
import MITI.server.services.mapping.editor.StitchingEditor;
import MITI.server.services.notification.Notification;
import MITI.server.services.operation.Operation;
import MITI.server.services.remoterequest.RemoteRequest;
import MITI.server.services.repository.Repository;
import MITI.server.services.schedule.Schedule;
import MITI.server.services.search.Search;

/**
 * The services of the server. The start-up code creates each one and sets it here; every part of
 * the server reaches the others through this holder.
 */
public class Services {
	/**
	 * Every field starts null and changes only through its setter. There is no default service, no
	 * check and no locking here, so a getter called before start-up has set its service returns
	 * null.
	 */
	private License license;
	private Authentication authentication;
	private Authorization authorization;
	private Audit audit;
	private Log log;
	private FileAccess fileAccess;
	/**
	 * OAuthLogin casts what getRepository returns to RepositoryInternal, so the object passed to
	 * setRepository must also implement that type, or those calls throw ClassCastException.
	 */
	private Repository repository;
	private Search search;
	private Lineage lineage;
	private DataMapping dataMapping;
	/**
	 * The field is named for semantic mapping but holds a SemanticMappingEditor, an editor type
	 * from the same package as StitchingEditor; its getter and setter keep the shorter name.
	 */
	private SemanticMappingEditor semanticMapping;
	private StitchingEditor stitchingEditor;
	private Comparison comparison;
	private Connection connection;
	private Documenter documenter;
	/**
	 * These three types come from packages under documenter, yet they are held apart from the
	 * documenter field, so each is set and read on its own and may be null while documenter is
	 * set.
	 */
	private DataSetModel dataSetModel;
	private LogicalDataModel logicalDataModel;
	private PhysicalDataModel physicalDataModel;
	private IntegrationServer integrationServer;
	private Operation operation;
	private Glossary glossary;
	private Configuration configuration;
	private RemoteRequest remoteRequest;
	private Schedule schedule;
	private BusinessView businessView;
	private Notification notification;

	/**
	 * Returns the stored reference as it is, or null before setLicense is called; every other
	 * getter below works the same way for its own field.
	 */
	public License getLicense() {
		return license;
	}

	/**
	 * Stores the reference given, null included, replacing any earlier one for every later reader
	 * of this instance; every other setter below works the same way.
	 */
	public void setLicense(License license) {
		this.license = license;
	}

	public Authentication getAuthentication() {
		return authentication;
	}

	public void setAuthentication(Authentication authentication) {
		this.authentication = authentication;
	}

	public Authorization getAuthorization() {
		return authorization;
	}

	public void setAuthorization(Authorization authorization) {
		this.authorization = authorization;
	}

	public Audit getAudit() {
		return audit;
	}

	public void setAudit(Audit audit) {
		this.audit = audit;
	}

	public Log getLog() {
		return log;
	}

	public void setLog(Log log) {
		this.log = log;
	}

	public FileAccess getFileAccess() {
		return fileAccess;
	}

	public void setFileAccess(FileAccess fileAccess) {
		this.fileAccess = fileAccess;
	}

	/**
	 * OAuthLogin calls this again in its constructor, in setOAuthServerInfo and in
	 * deleteOAuthServerInfo, so each of those calls uses whichever repository is set at that
	 * moment.
	 */
	public Repository getRepository() {
		return repository;
	}

	public void setRepository(Repository repository) {
		this.repository = repository;
	}

	public Search getSearch() {
		return search;
	}

	public void setSearch(Search search) {
		this.search = search;
	}

	public Lineage getLineage() {
		return lineage;
	}

	public void setLineage(Lineage lineage) {
		this.lineage = lineage;
	}

	public DataMapping getDataMapping() {
		return dataMapping;
	}

	public void setDataMapping(DataMapping dataMapping) {
		this.dataMapping = dataMapping;
	}

	public SemanticMappingEditor getSemanticMapping() {
		return semanticMapping;
	}

	public void setSemanticMapping(SemanticMappingEditor semanticMapping) {
		this.semanticMapping = semanticMapping;
	}

	public StitchingEditor getStitchingEditor() {
		return stitchingEditor;
	}

	public void setStitchingEditor(StitchingEditor stitchingEditor) {
		this.stitchingEditor = stitchingEditor;
	}

	public Comparison getComparison() {
		return comparison;
	}

	public void setComparison(Comparison comparison) {
		this.comparison = comparison;
	}

	public Connection getConnection() {
		return connection;
	}

	public void setConnection(Connection connection) {
		this.connection = connection;
	}

	public Documenter getDocumenter() {
		return documenter;
	}

	public void setDocumenter(Documenter documenter) {
		this.documenter = documenter;
	}

	public DataSetModel getDataSetModel() {
		return dataSetModel;
	}

	public void setDataSetModel(DataSetModel dataSetModel) {
		this.dataSetModel = dataSetModel;
	}

	public LogicalDataModel getLogicalDataModel() {
		return logicalDataModel;
	}

	public void setLogicalDataModel(LogicalDataModel logicalDataModel) {
		this.logicalDataModel = logicalDataModel;
	}

	public PhysicalDataModel getPhysicalDataModel() {
		return physicalDataModel;
	}

	public void setPhysicalDataModel(PhysicalDataModel physicalDataModel) {
		this.physicalDataModel = physicalDataModel;
	}

	public IntegrationServer getIntegrationServer() {
		return integrationServer;
	}

	public void setIntegrationServer(IntegrationServer integrationServer) {
		this.integrationServer = integrationServer;
	}

	public Operation getOperation() {
		return operation;
	}

	public void setOperation(Operation operation) {
		this.operation = operation;
	}

	public Glossary getGlossary() {
		return glossary;
	}

	public void setGlossary(Glossary glossary) {
		this.glossary = glossary;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public void setConfiguration(Configuration configuration) {
		this.configuration = configuration;
	}

	public RemoteRequest getRemoteRequest() {
		return remoteRequest;
	}

	public void setRemoteRequest(RemoteRequest remoteRequest) {
		this.remoteRequest = remoteRequest;
	}

	public Schedule getSchedule() {
		return schedule;
	}

	public void setSchedule(Schedule schedule) {
		this.schedule = schedule;
	}

	public BusinessView getBusinessView() {
		return businessView;
	}

	public void setBusinessView(BusinessView businessView) {
		this.businessView = businessView;
	}

	public Notification getNotification() {
		return notification;
	}

	public void setNotification(Notification notification) {
		this.notification = notification;
	}
}

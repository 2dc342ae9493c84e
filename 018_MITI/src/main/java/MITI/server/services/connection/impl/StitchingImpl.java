package MITI.server.services.connection.impl;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.StitchingRule;

/**
 * A concrete implementation of an object stitching rule for the connection service
 */
public class StitchingImpl{
	/** Stitching rule object ID */
	private ObjectIdentifier id;
	/** Stitching rule name */
	private String name;
	/** If <code>true</code> create mapping from client to supplier */
	private boolean clientToSupplier;
	/** If <code>true</code> create mapping from supplier to client */
	private boolean supplierToClient;
	/** Stitching rule matching rule */
	private short matchingRule;
	/** Stitching rule status */
	private byte status;
	/** Stitching rule implementation */
	private StitchingRule rules;
	/** Client model's version object ID */
	private ObjectIdentifier clientVersionId;
	/** Supplier model's version object ID */
	private ObjectIdentifier supplierVersionId;

	/**
	 * Plain value holder with no validation. Reference fields stay null, and both direction flags
	 * stay false, until their setters run. Both direction flags may be true together.
	 */
	public ObjectIdentifier getId(){return id;}

	public void setId(ObjectIdentifier id){this.id = id;}

	public String getName(){return name;}

	public void setName(String name){this.name = name;}

	public boolean isClientToSupplier(){return clientToSupplier;}

	public void setClientToSupplier(boolean clientToSupplier){this.clientToSupplier = clientToSupplier;}

	public boolean isSupplierToClient(){return supplierToClient;}

	public void setSupplierToClient(boolean supplierToClient){this.supplierToClient = supplierToClient;}

	public short getMatchingRule(){return matchingRule;}

	public void setMatchingRule(short matchingRule){this.matchingRule = matchingRule;}

	public byte getStatus(){return status;}

	public void setStatus(byte status){this.status = status;}

	/**
	 * The rule implementation is held by reference. The getter returns the same instance the
	 * setter received, so changes made through either side are shared.
	 */
	public StitchingRule getRules(){return rules;}

	public void setRules(StitchingRule rules){this.rules = rules;}

	public ObjectIdentifier getClientVersionId(){return clientVersionId;}

	public void setClientVersionId(ObjectIdentifier clientVersionId){this.clientVersionId = clientVersionId;}

	public ObjectIdentifier getSupplierVersionId(){return supplierVersionId;}

	public void setSupplierVersionId(ObjectIdentifier supplierVersionId){this.supplierVersionId = supplierVersionId;}
}

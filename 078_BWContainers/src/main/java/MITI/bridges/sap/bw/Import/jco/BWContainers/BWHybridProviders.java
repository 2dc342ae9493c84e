package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjectDependencyWithPosition;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWHybridProvider;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWInfoCube;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.JCoClientWrapper;
import MITI.messages.MIRSapBw.MBI_SAPBW;

import java.util.Collection;

/**
 * SAP BW object container: HybridProvider.
 * BWHybridProvider objects are in-memory representation of HybridProviders on BW server which have been successfully imported.
 */
public class BWHybridProviders extends BWCubesBase<BWHybridProvider>
{
	public BWHybridProviders(final IDBCaller dbCaller)
	{
		super(dbCaller);
	}

	//set calculated info providers object
	public void setInfoProvider(final InfoProviders providersCollection) { _infoProviders = providersCollection; }
	/**
	 * Queries needed data, details are not resolved
	 * @throws MIRException
	 */
	protected void queryBaseData() throws MIRException
	{
		//initialize hybrid providers
		this.initInfoCubes("HYBRIDPROVIDER");
		//and their details
		//initialize dimensions, measures, items for querying hybrid providers
		this.initInfoCubeDetails("HYBRIDPROVIDER_DETAIL", "HYBRIDPROVIDER_INFO_OBJ", "HYBRIDPROVIDER_DIM");
		//hybridproviderDetails
		this.initInfoProviders();

	}

	//does nothing
	protected void queryDetails(final Collection<BWHybridProvider> items, final boolean doUseDBMapping) throws MIRException { }

	@Override
	protected String queryLatestModificationDate() throws MIRException
	{
		// Not supported for this container; the return only satisfies the compiler.
		throwUnimplementedException();
		return null;
	}

	//read the info providers feeding each hybrid provider
	private void initInfoProviders() throws MIRException
	{
		// Each row links a hybrid provider to one feeding provider. setInfoProvider must be called
		// before this runs, because _infoProviders is read for every row.
		JCoClientWrapper.getDataFromSapBW("HYBRIDPROVIDER_INFO",
																			new ResponseProcessor()
																			{
																				public void launch(final String[] valArray) throws MIRException
																				{
																					String
																					hybridProviderName = tryGetValue(valArray, 0),
																					providerName       = tryGetValue(valArray, 1),
																					position           = tryGetValue(valArray, 2);

																					final BWHybridProvider hybridProvider =
																																	BWHybridProviders.this.getItem(hybridProviderName);
																					// Rows naming a hybrid provider that initInfoCubes
																					// did not load are skipped silently.
																					if(hybridProvider == null) return;

																					final BWObject provider = _infoProviders.getInfoProvider(providerName);
																					if(provider == null)
																					{//the data provider was not imported
																						MBI_SAPBW.WRN_CONNECTION_NO_SOURCE.log(providerName, "", hybridProviderName, BWObjectType2.HYBRIDPROVIDER.getStrValue());
																						return;
																					}
																					short positionNr = 0;
																					// An empty position column gives position 0. A
																					// non-empty value must parse as a short, or the
																					// parse exception ends the whole read.
																					if(position.length() > 0) positionNr = Short.valueOf(position).shortValue();

																					// Name and type come from the resolved provider
																					// object, not from the raw column value.
																					hybridProvider.getReceiveDataFrom().add(new BWObjectDependencyWithPosition(provider.getName(), provider.getType(), positionNr));
																				}
																			});
	}

	//Info providers, attached to the hybrid provider
	private InfoProviders _infoProviders;
	/**
	 * Create and return an internal object
	 * @param name an internal object name
	 * @return an internal object
	 */
	@Override
	protected BWInfoCube getCubeInstance(final String name)
	{
		// Factory used by the shared cube loading in the base class, so HYBRIDPROVIDER rows become
		// BWHybridProvider objects.
		return new BWHybridProvider(name);
	}

}

/*
 * Runs a text search under a chosen object and returns, as JSON, the hits of a fixed set of system
 * types, each with its stitching editor path and parent. runJsonCommand reads the word lists and
 * type filters from the request and fills in default attributes. It then hands them to
 * getSearchCriteria, which builds FilterCriteria either by parsing a query through the search
 * service or from a text filter, and then narrows it by entity types. Each kept hit costs one more
 * service call to resolve its path. Service failures of every kind become CommandFaultException.
 */
package MITI.web.mm.actions.config;

import MITI.sdk.constants.MIRSearchConstants;
import MITI.sdk.filter.MIRObjectFilter;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.ServiceException;
import MITI.server.services.common.SessionHandle;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.filters.EntityTypeFilter;
import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.filters.ModelFilter;
import MITI.server.services.common.filters.Page;
import MITI.server.services.common.filters.TextFilter;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SearchText;
import MITI.server.services.mapping.MappingEntity;
import MITI.server.services.repository.Repository;
import MITI.server.services.repositoryview.DisplayObjectIdentifier;
import MITI.server.services.search.profiles.SearchProfile;
import MITI.server.services.search.profiles.SearchProfileNode;
import MITI.server.services.search.profiles.SearchProfileTree;
import MITI.util.ArrayUtil;
import MITI.web.common.AppHelper;
import MITI.web.common.RequestParameterException;
import MITI.web.common.RequestParameters;
import MITI.web.common.json.JsonUtil;
import MITI.web.mm.MMServices;
import MITI.web.mm.MMSession;
import MITI.web.mm.actions.auth.AbstractJsonAuthenticatedAction;
import MITI.web.mm.exceptions.CommandAlertException;
import MITI.web.mm.exceptions.CommandFaultException;
import MITI.web.mm.models.UIStitchingSearchResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Search within all the data for the selected directory
 */
public class FindInStitching extends AbstractJsonAuthenticatedAction {

	@Override
	public String runJsonCommand(HttpServletRequest request,
			HttpServletResponse response, RequestParameters parms,
			MMServices services, SessionHandle handle, MMSession session)
			throws CommandFaultException, RequestParameterException,
			CommandAlertException
	{
		// The object identifier is both the search scope and the key used to pick the search
		// service.
		DisplayObjectIdentifier objId= parms.getDisplayObjectIdentifier("objectId");
		String profile = parms.getString("profile");
		String[] fullWords = parms.getStringArray("fullWords");
		String[] exactWords = parms.getStringArray("exactWords");
		String[] anyWords = parms.getStringArray("anyWords");
		String[] notWords = parms.getStringArray("notWords");
		String[] objTypes = parms.getStringArray("objTypes");
		String[] attrTypes = parms.getStringArray("attrTypes");
		List<UIStitchingSearchResult> result= new ArrayList<UIStitchingSearchResult>();
		try
		{
			if(attrTypes==null)
			{
				// With no attribute types in the request, every NAMES_ONLY value is copied in as a
				// decimal string, so names are searched by default; getSearchCriteria parses these
				// strings back to integers.
				attrTypes= new String[MIRSearchConstants.NAMES_ONLY.length];
	            for(int index=0;index < attrTypes.length;index++){
	                attrTypes[index]= String.valueOf(MIRSearchConstants.NAMES_ONLY[index]);
	            }
	        }

            // withVersions only matters when the scope is the repository root and no object types
            // are given.
            boolean withVersions = true;
            boolean caseSensitive = false;
            FilterCriteria filters = getSearchCriteria(objId, fullWords, exactWords, anyWords, notWords, null, objTypes, attrTypes, withVersions,profile,caseSensitive, services, handle);


            // Only the first page of at most 100 hits is requested. A null answer ends the command
            // with a null response rather than an empty JSON array.
            Entity[] entities=services.getSearch(objId).searchTechnicalEntities(handle, objId, filters, null, Page.first(100),false);
			if (entities == null)
				return null;
			
			// system types of the entities kept in the result
			List<Integer> types = new  ArrayList<Integer>();
			Collections.addAll(types,Integer.valueOf(1),
					Integer.valueOf(2),
					Integer.valueOf(5),
					Integer.valueOf(7),
					Integer.valueOf(9),
					Integer.valueOf(10),
					Integer.valueOf(13)
					);						
			
			for (Entity e : entities)
			{
				// Hits whose system type is not in the list get no result entry.
				if(types.indexOf(Integer.valueOf(e.getEntityType().getSystemType()))==-1) continue;
				UIStitchingSearchResult searchResult = new UIStitchingSearchResult();
				searchResult.setContentId(e.getId());
				searchResult.setContentName(e.getName());
				searchResult.setContentType(e.getEntityType().getId());
				searchResult.setContentSystemType(e.getEntityType().getSystemType());
				MappingEntity[] contentPath = services.getStitchingEditor().getObjectPath(handle, e.getId());
				for(MappingEntity me : contentPath){
					// Path entries with an empty name get a display name from
					// AppHelper.processName based on their entity type, so no path segment is
					// shown blank.
					if( me.getName().length()==0)me.setName( AppHelper.processName(me.getName(),me.getEntityType()));
				}
				searchResult.setContentPath(contentPath);
				// The parent is the path entry just before the one whose id equals the hit; a
				// single-entry path reports that entry as its own parent, and with no matching
				// entry no parent is set.
				for(int i=0;i<contentPath.length;i++)
				{
					if(ObjectIdentifier.equals(contentPath[i].getId(),e.getId()))
					{
						if(contentPath.length>1) searchResult.setContentParent(contentPath[i-1]);
						else searchResult.setContentParent(contentPath[0]);
						break;
					}
				}
				result.add(searchResult);
			}
		}
		catch (AuthenticationException exc)
		{
			throw new CommandFaultException(exc);
		}
		catch (AuthorizationException exc)
		{
			throw new CommandFaultException(exc);
		}
		catch (ServiceException exc)
		{
			throw new CommandFaultException(exc);
		}
		return JsonUtil.serializeToJson(result);
	}
	/**
	 * Builds the search filters from the request values; modelIdsArr, when non-null, adds a model
	 * filter on both return paths.
	 */
	private FilterCriteria getSearchCriteria(
			ObjectIdentifier rootFolder,
			String[] fullWordsArr,
			String[] exactWordsArr,
			String[] anyWordsArr,
			String[] notWordsArr,
			Integer[] modelIdsArr,
			String[] objTypes,
			String[] attrTypes,
			boolean withVersions,
			String searchProfileId,
			boolean caseSensitive,

            MMServices services,
			SessionHandle sessionHandle) throws CommandFaultException
	{
		FilterCriteria fc = new FilterCriteria();

		List<Integer> attrs = null;
		// Each code becomes attribute ids: 1 or 174 expand to NAMES_ONLY, 2 or 106 become 2, -1
		// expands to OTHER_ATTRIBUTES, and any other number is added as itself. Duplicates are
		// kept.
		if(attrTypes!=null){
			attrs=new ArrayList<Integer>();
			for(int i=0;i<attrTypes.length;i++){
				try{
		            // "any" adds ALL_ATTRIBUTES; the parse below then fails for it and the empty
		            // catch skips it, as it does for any other non-numeric entry. So ["any","-1"]
		            // gives all attributes followed by the other attributes.
		            if(attrTypes[i].equals("any")){
		                for (int attr : MIRSearchConstants.ALL_ATTRIBUTES){
		                    attrs.add(Integer.valueOf(attr));
		                }
		            }
					int attrInt = Integer.parseInt(attrTypes[i]);
					if (attrInt == 1
							|| attrInt == 174)
					{

				        for (int attr : MIRSearchConstants.NAMES_ONLY){
		                    attrs.add(Integer.valueOf(attr));
		                }
					}
					else if (attrInt == 2
							|| attrInt == 106)
					{
						attrs.add(Integer.valueOf(2));
					}
					else if (attrInt == -1){

                        for (int attr : MIRSearchConstants.OTHER_ATTRIBUTES){
                            attrs.add(Integer.valueOf(attr));
	                    }
					}
					else{
						attrs.add(Integer.valueOf(attrInt));
					}
				}
				catch (NumberFormatException e)
				{
				}
			}
		}

		// When anyWords is given, only its first element goes to the search service as a query
		// string together with the attribute ids, and the other word lists play no part; otherwise
		// a TextFilter is built from all four lists.
		if (anyWordsArr != null)
		{
			try
			{

			    fc= services.getSearch(rootFolder).parseSearchQuery(sessionHandle, rootFolder, anyWordsArr[0], ArrayUtil.toIntArray(attrs));

				// a parsed query that already filters by type is used as is
				if (fc.getEntityTypeFilter() != null)
				{
					if (modelIdsArr != null)
						fc.setModelFilter(new ModelFilter(modelIdsArr));
					return fc;
				}
		   }
				 catch (AuthenticationException exc)
		      {
		         throw new CommandFaultException(exc);
		       }
		     catch (AuthorizationException exc)
		      {
		        throw new CommandFaultException(exc);
		     }
		      catch (ServiceException exc)
		      {
		         throw new CommandFaultException(exc);
		      }
		}
		else
			fc.setTextFilter(new TextFilter(new SearchText(fullWordsArr, exactWordsArr, anyWordsArr, notWordsArr), attrs));

		// Each name is looked up in every search profile of the root folder's repository context:
		// "Classifier" collects the profile's classifier entity types, "Feature" its feature
		// types, and other names add nothing. The TreeSet drops repeats across profiles.
		if (objTypes != null)
		{
			try
			{
				SearchProfileTree tree = SearchProfileTree.buildSearchProfileTree(
						services.getRepository().getContextInfo(sessionHandle, rootFolder, false), true);
				TreeSet<Integer> objTypeSet = new TreeSet<Integer>();
				for (String objType : objTypes)
				{
					for (SearchProfileNode spn : (Collection<SearchProfileNode>) (Collection) tree.getProfiles())
					{
						SearchProfile sp = SearchProfile.getSearchProfile(spn.getId());
						if (objType.equals("Classifier"))
							objTypeSet.addAll(sp.getClassifierEntities());
						else if (objType.equals("Feature"))
							objTypeSet.addAll(sp.getFeatureEntities());
					}
				}
				// An empty set adds no type filter, so unknown names do not narrow the search.
				if (objTypeSet != null && objTypeSet.size() > 0)
					fc.setEntityTypeFilter(new EntityTypeFilter(objTypeSet));
			}
			catch (AuthenticationException exc)
			{
				throw new CommandFaultException(exc);
			}
			catch (AuthorizationException exc)
			{
				throw new CommandFaultException(exc);
			}
			catch (ServiceException exc)
			{
				throw new CommandFaultException(exc);
			}
		}
		else if (Repository.ROOT.equals(rootFolder))
		{
			// Without object types, a search at the repository root is limited to repository
			// object types, with or without versions; below the root no type filter is added.
			int[] what = withVersions ? MIRObjectFilter.REPOSITORY_WITH_VERSIONS : MIRObjectFilter.REPOSITORY;
			fc.setEntityTypeFilter(new EntityTypeFilter(what));
		}
		if (modelIdsArr != null)
			fc.setModelFilter(new ModelFilter(modelIdsArr));
		return fc;
	}
}

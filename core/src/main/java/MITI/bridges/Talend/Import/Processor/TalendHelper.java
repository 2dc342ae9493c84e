package MITI.bridges.Talend.Import.Processor;

import MITI.MIRException;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object.MIRTraversalOperation;

import java.util.Iterator;

/**
 * Helpers of the Talend import over the objects of a model: finding an object, linking data sets
 * and features.
 */
public class TalendHelper
{
	/** Stands for a carriage return while a text is evaluated as a script. */
	private static final String CR_PLACEHOLDER = "#MIMB_CR#";
	/** Stands for a line feed while a text is evaluated as a script. */
	private static final String LF_PLACEHOLDER = "#MIMB_LF#";

	private TalendHelper()
	{
	}

	/**
	 * The object of the element type (or a type derived from it) at most depth levels under the
	 * root whose native id is the key; failing that, the first whose name is the key; null when
	 * there is none.
	 */
	public static MIRObject searchMirObject(MIRObject root, final short elementType, final int depth, final String key)
	{
		final MIRObject[] found = new MIRObject[2];
		try
		{
			root.depthTraversal(new MIRTraversalOperation()
			{
				int level = -1;

				@Override
				public boolean traverse(MIRObject object)
				{
					return level < depth && found[0] == null;
				}

				@Override
				public void pre_process(MIRObject object, boolean owned)
				{
					level++;
					if (object != root && object.isInstanceOf(elementType) && object instanceof MIRElement)
					{
						MIRElement element = (MIRElement) object;
						if (found[0] == null && key.equals(element.getNativeId()))
							found[0] = object;
						else if (found[1] == null && key.equals(element.getName()))
							found[1] = object;
					}
				}

				@Override
				public void post_process(MIRObject object)
				{
					level--;
				}
			});
		}
		catch (MIRException e)
		{
			throw new IllegalStateException(e);
		}
		return found[0] != null ? found[0] : found[1];
	}

	/**
	 * Links the source data set to the destination one through the classifier map (a new one for
	 * null), and maps each destination feature from the source feature of the same name.
	 */
	public static MIRClassifierMap connectDataset(MIRClassifier source, MIRClassifier destination, MIRClassifierMap classifierMap)
	{
		if (classifierMap == null)
			classifierMap = new MIRClassifierMap();
		if (!classifierMap.getSourceClassifiers().contains(source))
			classifierMap.addSourceClassifier(source);
		if (classifierMap.getDestinationClassifier() != destination)
			classifierMap.addDestinationClassifier(destination);
		for (Iterator<MIRFeature> i = destination.getFeatureIterator(); i.hasNext();)
		{
			MIRFeature feature = i.next();
			if (feature.getDestinationOfFeatureMap() != null)
				continue;
			MIRFeature sourceFeature = getFeatureByName(feature.getName(), source);
			if (sourceFeature != null)
				classifierMap.addFeatureMap(createFeatureMap(sourceFeature, feature));
		}
		return classifierMap;
	}

	/** A new classifier map from the input data set to the output one, features mapped by name. */
	public static MIRClassifierMap connectInputOutputDatasets(MIRClassifier input, MIRClassifier output)
	{
		return connectDataset(input, output, null);
	}

	public static MIRFeatureMap createFeatureMap(MIRFeature source, MIRFeature destination)
	{
		MIRFeatureMap featureMap = new MIRFeatureMap();
		featureMap.addSourceFeature(source);
		featureMap.addDestinationFeature(destination);
		return featureMap;
	}

	/** The feature of the classifier with the name (in any case), else with it as physical name. */
	public static MIRFeature getFeatureByName(String name, MIRClassifier classifier)
	{
		MIRFeature feature = classifier.getFeature(name);
		if (feature != null)
			return feature;
		for (Iterator<MIRFeature> i = classifier.getFeatureIterator(); i.hasNext();)
		{
			MIRFeature f = i.next();
			if (f.getName().equalsIgnoreCase(name))
				return f;
		}
		for (Iterator<MIRFeature> i = classifier.getFeatureIterator(); i.hasNext();)
		{
			MIRFeature f = i.next();
			if (f.getPhysicalName() != null && f.getPhysicalName().equalsIgnoreCase(name))
				return f;
		}
		return null;
	}

	/** The text with its line breaks replaced by placeholders, so a script can read it as one line. */
	public static String replaceRN(String text)
	{
		return text == null ? null : text.replace("\r", CR_PLACEHOLDER).replace("\n", LF_PLACEHOLDER);
	}

	/** The text with the placeholders of replaceRN turned back into line breaks. */
	public static String replaceRNPlaceHolder(String text)
	{
		return text == null ? null : text.replace(CR_PLACEHOLDER, "\r").replace(LF_PLACEHOLDER, "\n");
	}
}

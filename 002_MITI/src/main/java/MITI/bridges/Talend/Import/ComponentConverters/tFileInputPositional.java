/*
 * Converts a fixed-width file input component. It runs the inherited conversion first and then
 * overwrites the positions of the resulting data set's features with starting offsets computed
 * from the comma-separated widths in PATTERN. The descriptor is fixed-width, with rows to skip
 * taken from HEADER or INCLUDEHEADER.
 */
package MITI.bridges.Talend.Import.ComponentConverters;

import MITI.bridges.Talend.Common.Wrappers.INodeType;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AbstractConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.FileConnection;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRTransformation;

import java.util.ArrayList;
import java.util.List;

public class tFileInputPositional extends GenericFileReader {
    protected void internalConvert(MIRTransformation transformation, INodeType node, MIRDiModel model) {
        super.internalConvert(transformation, node, model);
        // Relies on the inherited conversion having created at least one connection data set; only
        // the first is repositioned.
        MIRConnectionDataSet dataSet = (MIRConnectionDataSet)(((MIRReaderTransformation)transformation).getConnectionDataSets().first());
        String pattern = node.getParameter("PATTERN").getValue();
        // Context entries are resolved before parsing, so widths written as context references
        // become plain numbers.
        setFeaturePositions(dataSet, contextProcessor.parseContextEntries(node,pattern));
    }

    public static void setFeaturePositions(MIRConnectionDataSet dataset, String pattern) {
        List<Integer> pat = getPattern(pattern);
        List<Integer> list = new ArrayList<Integer>();
        // Offsets start at 1, and each next offset is the previous one plus a width. For "5,3,*"
        // the widths are [5,3], giving offsets [1,6,9].
        list.add(Integer.valueOf(1));

        for(int i = 0; i < pat.size(); ++i) {
            list.add(Integer.valueOf(((Integer)list.get(i)).intValue() + ((Integer)pat.get(i)).intValue()));
        }

        List<MIRFeature> featurelist = new ArrayList<MIRFeature>(dataset.getFeatureByPosition());
        // More features than computed offsets only logs a warning here.
        if (featurelist.size() > list.size()) {
            MBI_TALEND.WARNING_POSITIONAL_PATTERN_INVALID.log();
        }

        // Features are taken in their existing position order and receive the offsets in sequence;
        // surplus offsets are ignored.
        for(int i = 0; i < featurelist.size(); ++i) {
            ((MIRFeature)featurelist.get(i)).setPosition(((Integer)list.get(i)).shortValue());
        }

    }

    public static List<Integer> getPattern(String pattern) {
        List<Integer> pat = new ArrayList<Integer>();
        String[] patparts = pattern.split(",");

        for(int i = 0; i < patparts.length; ++i) {
            // A "*" entry contributes no width and no offset.
            if (!patparts[i].equals("*")) {
                try {
                    pat.add(Integer.parseInt(patparts[i]));
                } catch (NumberFormatException e) {
                    // A non-numeric part is logged and dropped, so later widths move up one place.
                    // For example, "5,x,3" yields [5,3].
                    MBI_TALEND.WARN_PATTERN_CONTAINS_NON_INT_VALUE.log(new Object[]{patparts[i], ""});
                }
            }
        }

        return pat;
    }

    protected MIRFlatFileDescriptor collectFlatFileDescriptor(INodeType node) {
        MIRFixedWidthFileDescriptor descriptor = new MIRFixedWidthFileDescriptor();
        if (node.getParameter("ADVANCED_SEPARATOR").asBool()) {
            descriptor.setDecimalSeparator(node.getParameter("DECIMAL_SEPARATOR").getValue());
        }

        // A HEADER count takes precedence; the mere presence of INCLUDEHEADER means one row is
        // skipped, whatever its value.
        if (node.isParameterExists("HEADER")) {
            descriptor.setFirstRowsToSkip(node.getParameter("HEADER").asInteger());
        } else if (node.isParameterExists("INCLUDEHEADER")) {
            descriptor.setFirstRowsToSkip(1);
        }
        return descriptor;
    }

    protected AbstractConnectionProperties getConnectionProperties(AbstractComponentConverter converter, INodeType node) {
        return new FileConnection(converter);
    }
}

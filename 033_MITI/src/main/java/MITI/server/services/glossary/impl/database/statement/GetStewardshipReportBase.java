/*
 * Holds the state the stewardship queries share: the model IDs, an optional cutoff time for
 * events, and the user-group filter already rendered as a SQL list.
 */
package MITI.server.services.glossary.impl.database.statement;

import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.database.Query;

abstract class GetStewardshipReportBase<T> extends Query<T>
{
    final int[] modelIds;
    final String strUserGroupIds;
    final Long lastUpdateTime;

    GetStewardshipReportBase(int[] modelIds, ObjectIdentifier[] userGroupIds, Long lastUpdateTime)
    {
        this.modelIds = modelIds;
        this.lastUpdateTime = lastUpdateTime;
        // Renders the object ids as a list in parentheses; for example, ids 7 and 9 give "(7,9)".
        // A comma is added once the builder holds more than the opening bracket. Null or empty
        // input leaves the filter null, which means no group restriction.
        if (userGroupIds != null && userGroupIds.length > 0)
        {
            StringBuilder b = new StringBuilder();
            b.append('(');
            for (ObjectIdentifier id : userGroupIds)
            {
                if (b.length() > 1)
                {
                    b.append(',');
                }
                b.append(id.getObjectId());
            }
            b.append(')');
            this.strUserGroupIds = b.toString();
        }
        else
            this.strUserGroupIds = null;
    }

}

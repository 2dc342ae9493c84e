/*
 * Holds the five header labels of a positional definition file and splits each definition line on
 * commas.
 */
package MITI.bridges.PositionalFile.Common;

import java.util.ArrayList;

public class PositionalCommon
{
   public static ArrayList<String> header = new ArrayList<String>();
   static 
   {
      header.add("column name");       // COL 0
      header.add("position");          // COL 1
      header.add("width");             // COL 2
      header.add("data type");         // COL 3
      header.add("comment");           // COL 4
   }
      
   public static String DELIMITERS = ",";
   
   public static String[] stringTokenizer(String line)
   {
      // split drops trailing empty fields, so short lines yield fewer columns.
      return line.split(DELIMITERS);
   }
}

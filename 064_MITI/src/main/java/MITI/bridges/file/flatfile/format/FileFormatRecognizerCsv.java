package MITI.bridges.file.flatfile.format;

import MITI.bridges.file.common.format.FileFormatRecognizer;
import MITI.bridges.file.common.metadata.MetadataReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileFormatRecognizerCsv extends FileFormatRecognizer{
    String[] lines; 
    FileDelimitersStatistic fileDelimitersStatistic = new FileDelimitersStatistic();
    private static final float VARIATION_COEFICIENT = 0.6f;
	
    
    static ArrayList<String> delimiters = new ArrayList<String>();   
    static {
        delimiters.add(",") ;
        delimiters.add(";") ;
        delimiters.add("\t") ;
        delimiters.add("|") ;
        delimiters.add("\u0001") ; // 0x1 (ctrl+A)
        delimiters.add(":") ;
    }
    
    static class LineDelimitersStatistic {
        protected Map<String, Integer> statistic = new HashMap<String, Integer>();
        
        public void testDelimiter (String delimiter, String line) {
           int split_length = line.split(Pattern.quote(delimiter)).length;
           if (!line.endsWith(delimiter)) {
               // split drops a trailing empty part only when the line ends with the delimiter,
               // so otherwise the number of delimiters is one less than the number of parts
               split_length--;
            }
           if (split_length != 0) {
              statistic.put(delimiter, split_length);
           }
        }  
    }
    
    
    public class FileDelimitersStatistic {
        private List<LineDelimitersStatistic> statistic = new ArrayList<LineDelimitersStatistic>();
        
        private Map<String, Integer> delimitrersOccurenceStatistick = new HashMap<String, Integer>(); // <delimiter-count, lines count>
        private int linesCount = 0;
        boolean isSingleColumnCsv = false;
        boolean isValidCsv = false;
        String delimiter = null;

        private final String identifierSeparator = "-";
        
        public void testLine(String line) {
           LineDelimitersStatistic stat = new LineDelimitersStatistic();
           statistic.add(stat);
           for (String delimiter : delimiters) {
              stat.testDelimiter(delimiter, line);
           }
           linesCount++;
        }
        
        public void processStatistic() {
            // prepare delimitrersOccurenceStatistic by gathering info in statistic
            for (LineDelimitersStatistic lineDelimitersStatistic : statistic) {
                for (Map.Entry<String, Integer> entry : lineDelimitersStatistic.statistic.entrySet()) {
                    String key = entry.getKey() + identifierSeparator + entry.getValue();
                    int entryCount = delimitrersOccurenceStatistick.containsKey(key) ? delimitrersOccurenceStatistick.get(key) : 0;
                    // for 0 - if split failed - it's OK, just ignore this value
                    if (entry.getValue() != 0) {
                        entryCount++;
                    }
                    delimitrersOccurenceStatistick.put(key, entryCount);
                }
            }

            // check is this CSV has only 1 column
            isSingleColumnCsv = true;
            for (Integer occurenceCount : delimitrersOccurenceStatistick.values()) {
                if (occurenceCount != 0) {
                    isSingleColumnCsv = false;
                    break;
                }
            }
            if (isSingleColumnCsv) {
                isValidCsv = true;
                return;
            }

            // remove from map too rare delimiters - < 60% rows
            // or unlogical statistic (wrong split at first line)
            Iterator<Map.Entry<String, Integer>> iter = delimitrersOccurenceStatistick.entrySet().iterator();
            Map<String, Integer> firstLineStat = statistic.get(0).statistic;
            while (iter.hasNext()) {
                Map.Entry<String, Integer> entry = iter.next();
                Integer firstLineOccureCount = firstLineStat.get(extractDelimiterFromKey(entry.getKey()));
                if (entry.getValue() < linesCount * VARIATION_COEFICIENT || (firstLineOccureCount == null || firstLineOccureCount == 0)) {
                    iter.remove();
                }
            }
            Map.Entry<String, Integer> rowsWithMaxColumnsEntry = getEntryByMaxPriority(delimitrersOccurenceStatistick);
            if (rowsWithMaxColumnsEntry != null) {
                delimiter = extractDelimiterFromKey(rowsWithMaxColumnsEntry.getKey());
                isValidCsv = true;
            } else {
                isValidCsv = false;
            }
        }

        private String extractDelimiterFromKey(String key) {
            return key.substring(0, key.lastIndexOf(identifierSeparator));
        }

        private Map.Entry<String, Integer> getEntryByMaxPriority(Map<String, Integer> delimitrersStatistic) {
            Map.Entry<String, Integer> resultDelimiter = null;
            for (Map.Entry<String, Integer> entry : delimitrersStatistic.entrySet()) {
                // a lower index in delimiters means a higher priority
                if (resultDelimiter != null &&
                        (getDelimiterPriority(extractDelimiterFromKey(entry.getKey())) >= getDelimiterPriority(extractDelimiterFromKey(resultDelimiter.getKey())))) {
                    continue;
                } else {
                    resultDelimiter = entry;
                }
            }
            return resultDelimiter;
        }

        private int getDelimiterPriority(String delimiter) {
            for (int i = 0; i < delimiters.size(); i++) {
                if (delimiters.get(i).equals(delimiter)) {
                    return i;
                }
            }
            return 0;
        }

        public String getDelimiter() {
            return delimiter;
        }
        
        public boolean isValidCsv() {
           return isValidCsv; 
        }
        
        public boolean isSingleColumnCsv() {
           return isSingleColumnCsv; 
        }        
    }

    public FileDelimitersStatistic getFileDelimitersStatistic() {
        return fileDelimitersStatistic;
    }

    private String joinStringArray(String delim, String [] words) {
        StringBuilder builder = new StringBuilder();
        for(String word : words) {
            builder.append(word + delim);
        }
        return builder.toString();        
    }

    interface IValuesIterator {
        void onLoadValue(String value,int cell_index);
    }

    static final java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("\"[^\"]*\"", Pattern.MULTILINE);    

    public boolean validateFormat(MetadataReader reader) {
        lines = reader.readFirstLines(100);
        if (lines == null)
            return fileDelimitersStatistic.isValidCsv();
        // add priority extra separators
        addExtraSeparators((String)(importOptions.getMiscOptionsMap().get("-delimited.extra_separators")));
        // Join array into one text separated by line separators
        String wholeText = joinStringArray(String.format("%n"), lines);
        // replace "quoted text", since it may contain delimiters as part of a field
        Matcher matcher = pattern.matcher(wholeText);
        while (matcher.find()) {
            wholeText = matcher.replaceAll("r");
            matcher = pattern.matcher(wholeText);
        }
        
        // process csv after quoted text has removed   
        for (String line : wholeText.split(String.format("%n"))) {
            if (line != null && !line.isEmpty()) {
                fileDelimitersStatistic.testLine(line);
            }
        } 
        fileDelimitersStatistic.processStatistic();
        return fileDelimitersStatistic.isValidCsv();
    }

    private void addExtraSeparators(String extraSeparators) {
        if (extraSeparators == null) {
            return;
        }

        // extra separators string is comma-separated list so split it to get each separator as a string
        String[] newDelimiters = extraSeparators.split(",");
        for (String curSeparator : newDelimiters) {
            if (!delimiters.contains(curSeparator)) {
                delimiters.add(0, curSeparator); // and prepend them to the list, so they get the highest priority
            }
        }
    }
    
    public String[] getLines() {
        return lines;
    }
    
    public boolean isSimilar (String fileName) {
        return SupportedExtensions.CSV.isExtensionOf(fileName)
           || SupportedExtensions.TXT.isExtensionOf(fileName);
    }
}

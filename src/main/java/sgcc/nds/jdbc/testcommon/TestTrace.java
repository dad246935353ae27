/*
 * Appends numbered, timestamped lines to a file under autoTest/log. The file-name constructor
 * opens the file in append mode and starts the counter. log then writes "count : timestamp : text"
 * lines through that stream, and closeLog releases it. The no-argument constructor clears flag,
 * which makes log and prepareLogFile do nothing on that instance.
 */
package sgcc.nds.jdbc.testcommon;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.util.Date;

/**
 * 跟踪、日志类
 */
public class TestTrace {
	private String logDirectory;//日志所在目录
	private FileOutputStream logResult = null;//日志结果文件

	private BigInteger idResult; //值
	private BigInteger plus;//累加
    /**
     * Stays true unless the no-argument constructor clears it; log, getPrefixResult and
     * prepareLogFile each check it first.
     */
    private Boolean flag=true;
    
    public TestTrace(){
    	flag=false;
    }
    
	/**
	 * Fields must be set in this order: prepareLogFile reads logDirectory, so the directory is
	 * assigned first.
	 */
	public TestTrace(String p_logFileName) throws FileNotFoundException,Exception {
			Platform.getPath();
			this.logDirectory="autoTest/log";	
			logResult=prepareLogFile(p_logFileName);
			this.idResult=new BigInteger("0");
			this.plus=new BigInteger("1");
		
	}
	public void log(String info)
	{
		if(this.flag)
		{
		if (info==null||info.length()==0)
		{
            return;
		}
		try{
			String str=this.getPrefixResult()+" : "+info;
			// Text is encoded in the platform default charset and ends with CRLF. Each line is
			// flushed at once, so the file stays current even if the process stops.
			logResult.write(str.getBytes());
			logResult.write("\r\n".getBytes());
			logResult.flush();
		}catch (IOException ex){
			throw new RuntimeException("\u95b8\u612d\u7466\u59ab\u2544\u7b9b\u59a4\u4f79\ue627\u95b8\u6223\u6ae3\u9a9e\u56e8\u798d\u935c\u7bdb\u7035\ue1bc\u5038\u9416\ufffd");
		}
		}
	}
	
	
	private synchronized String getPrefixResult(){
		if(flag)
		{
		// The counter starts at 0 and grows by 1 under the lock. The first line is therefore
		// numbered 1, and concurrent calls never get the same number.
		this.idResult=this.idResult.add(this.plus);
		Timestamp ts = new Timestamp((new Date()).getTime());
		return this.idResult.toString()+" : "+ts.toString();
		}
		else
		{
			return null;
		}
			
	}

	public FileOutputStream prepareLogFile(String fileName) throws FileNotFoundException {
		if(this.flag)
		{
		FileOutputStream out=null;

			String path    = logDirectory+File.separator+fileName;
			// The relative directory resolves against the working directory, and the true flag
			// makes each run add to the existing file.
			out=new FileOutputStream(path, true);

			return out;
		}
		return null;
	}
	
	public void closeLog(){
		if (logResult!=null) {
			try{logResult.close();}catch(IOException e){}
			logResult=null;
		}
	}
}

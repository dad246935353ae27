/*
 * Turns the six comma-separated simulation settings in Platform's static fields into parallel
 * arrays, parsing execute count, thread count and think time as ints. The constructor rejects
 * settings whose lists differ in length, so index i across every getter describes one configured
 * run, and getLength gives their shared count.
 */
package sgcc.nds.jdbc.testcommon;

public class SimuPropertises {
	
	private String[] aClassName = null;
	private String[] aMethodName = null;
	private int[] aExecuteCount = null;
	private int[] aThreadCount = null;
	private int[] aThinkTime = null;
	private String[] aInterface_params = null;
	
	public SimuPropertises(Platform p_platform){
		
		aClassName = p_platform.SIMU_INTERFACE_NAMES.split(",");
		aMethodName = p_platform.SIMU_METHOD_NAMES.split(",");
		aInterface_params = p_platform.SIMU_INTERFACE_PARAMS.split(",");
		
		// Entries are parsed as given, so a value such as 10, 20 fails on the space with
		// NumberFormatException before the length check runs.
		String[] tmpStrArray = p_platform.SIMU_EXECUTE_COUNT.split(",");
		aExecuteCount = new int[tmpStrArray.length];
		for(int i=0;i< tmpStrArray.length; i++){
			aExecuteCount[i] = Integer.parseInt(tmpStrArray[i]);
		}
		System.out.println("executecount:"+aExecuteCount.length);
		
		tmpStrArray = p_platform.SIMU_THREAD_COUNT.split(",");
		aThreadCount = new int[tmpStrArray.length];
		for(int i=0;i< tmpStrArray.length; i++){
			aThreadCount[i] = Integer.parseInt(tmpStrArray[i]);
		}
		
		tmpStrArray = p_platform.SIMU_THINK_TIME.split(",");
		aThinkTime = new int[tmpStrArray.length];
		for(int i=0;i< tmpStrArray.length; i++){
			aThinkTime[i] = Integer.parseInt(tmpStrArray[i]);
		}
		
		System.out.println("classname:"+aClassName.length);
		System.out.println("aMethodName:"+aMethodName.length);
		System.out.println("aThreadCount:"+aThreadCount.length);
		System.out.println("aThinkTime:"+aThinkTime.length);
		
		// With SimuInterfaceNames A,B and SimuThreadCount 5 the lengths are 2 and 1, so this
		// throws; split drops trailing empty entries, so a,b, counts as 2.
		if(! (aClassName.length == aMethodName.length 
				&& aMethodName.length==aExecuteCount.length 
				&& aExecuteCount.length == aThreadCount.length 
				&& aThreadCount.length == aThinkTime.length
				&& aThinkTime.length == aInterface_params.length))
			throw new RuntimeException("props length error");
	}

	public String[] getaClassName() {
		return aClassName;
	}

	public String[] getaMethodName() {
		return aMethodName;
	}

	public int[] getaExecuteCount() {
		return aExecuteCount;
	}

	public int[] getaThreadCount() {
		return aThreadCount;
	}

	public int[] getaThinkTime() {
		return aThinkTime;
	}

	public String[] getaInterface_params() {
		return aInterface_params;
	}

	public int getLength() {
		return aThreadCount.length;
	}

	
	

}

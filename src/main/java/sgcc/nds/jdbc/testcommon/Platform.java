/*
 * Loads test configuration once per JVM and exposes it through public static fields. The
 * constructor, reached through getPlatform, reads two properties files into one shared Properties
 * object, configures log4j from it, and copies the required keys into the static fields.
 * getDBConverter chooses its converter from DB_TYPE, so unless DB_TYPE is set some other way,
 * getPlatform must run first. refreshProps copies the keys again from the in-memory Properties,
 * not from the files.
 */
package sgcc.nds.jdbc.testcommon;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.Properties;

import org.apache.log4j.PropertyConfigurator;

/**
 * 
 * 管理平台，用于读取与保存配置文件参数以及测试数据库名称，数据库连接类型等<br>
 * 单例类，只能以getPlatform()方式（见@link:getPlatform）获得实例<br>
 */
public class Platform {

	/**
	 * 待测试结果驱动类名
	 */
	public static String DRIVER_CLASS_NAME_TEST;
	/**
	 * 待测试驱动连接URL
	 */
	public static String DRIVER_CONN_URL_TEST;
	/**
	 * 连接待测试数据INSTANCE用户名
	 */
	public static String DB_USERNAME_TEST;
	/**
	 * 连接待测试数据INSTANCE密码
	 */
	public static String DB_PASSWORD_TEST;

	/**
	 * 待测试数据库类型
	 */
	public static String DB_TYPE;

	/**
	 * 验证环境驱动类名
	 */
	public static String DRIVER_CLASS_NAME_VERIFY;

	/**
	 * 验证环境连接URL
	 */
	public static String DRIVER_CONN_URL_VERIFY;

	/**
	 * 连接验证环境INSTANCE用户名
	 */
	public static String DB_USERNAME_VERIFY;

	/**
	 * 连接验证环境INSTANCE密码
	 */
	public static String DB_PASSWORD_VERIFY;

	/**
	 * 接口参数配置。如有多个ADAPTER,请通过","分隔，下面参数同。
	 */
	public static String SIMU_INTERFACE_NAMES;

	/**
	 * ADAPTER对应的方法名
	 */
	public static String SIMU_METHOD_NAMES;

	/**
	 * ADAPTER所对应的方法执行次数
	 */
	public static String SIMU_EXECUTE_COUNT;

	/**
	 * ADAPTER所对应的方法并发线程数
	 */
	public static String SIMU_THREAD_COUNT;

	/**
	 * ADAPTER所对应方法的思考时间
	 */
	public static String SIMU_THINK_TIME;

	/**
	 * ADAPTER所对应方法的参数
	 */
	public static String SIMU_INTERFACE_PARAMS;

	/**
	 * 测试用表名，用作执行各接口sql前构造数据
	 */
	public static String SIMU_TEST_TABLENAME;
	/**
	 * 单例类实例
	 */
	protected static volatile Platform platform = null;
	/**
	 * 配置文件参数对象
	 */
	private static Properties prop;

	protected static String baseDir = null;

	private static DBConverter dbConverter = null;

	/**
	 * 获取本类单例实例
	 * 
	 * @return 本类单例
	 * @throws Exception
	 */
	public static Platform getPlatform() throws Exception {
		// Double-checked lazy creation; the field is volatile, so no thread sees a half-built instance.
		if (platform == null) {
			synchronized (Platform.class) {
				if (platform == null) {
					// The constructor's own platform == null check passes here, since the field is
					// assigned only after the constructor returns.
					platform = new Platform();
				}
			}
		}
		return platform;
	}

	/**
	 * 获取配置的数据库类型对应的转换器
	 * 
	 * @return 数据库类型转换器
	 * @throws Exception
	 */
	public static DBConverter getDBConverter() throws Exception {
		// The converter is built on the first call and returned as is afterwards, even if
		// refreshProps later changes DB_TYPE.
		if (dbConverter == null) {
			synchronized (Platform.class) {
				if (dbConverter == null) {
					// DB_TYPE is filled by refreshProps; before getPlatform has run it is still
					// null and this throws.
					if (DB_TYPE == null || DB_TYPE.length() == 0) {
						throw new Exception("请配置数据库类型！");
					}
					if (DB_TYPE.equalsIgnoreCase("MYSQL")) {
						dbConverter = new DBConvert_MySQL();
					} else if (DB_TYPE.equalsIgnoreCase("ORACLE")) {
						dbConverter = new DBConvert_Oracle();
					} else if(DB_TYPE.equalsIgnoreCase("SQLSERVER")){
						dbConverter = new DBConverter_SQLServer();
					} else if(DB_TYPE.equalsIgnoreCase("DB2")){
						dbConverter = new DBConverter_DB2();
					} else if(DB_TYPE.equalsIgnoreCase("Dameng")){
						dbConverter = new DBConvert_Dameng();
					}else{
						throw new Exception("不支持的数据库类型:"+DB_TYPE);
					}
				}
			}
		}
		return dbConverter;
	}

	/**
	 * 构造方法
	 * 
	 * @throws Exception
	 */
	protected Platform() throws Exception {
		if (platform == null) {
			try {
				// openProperties must run first because refreshProps reads prop; load errors are
				// swallowed there, so a missing file surfaces as a NullPointerException from
				// refreshProps, turned into the fixed-message exception below.
				openProperties();
				refreshProps();
			} catch (Exception e) {
				throw new Exception("配置参数错误！");
			}

		} else {
			throw new Exception("Platform为单例类，只能构造一次!");
		}
	}

	/**
	 * 获取配置文件参数对象
	 */
	public static Properties getProp() {
		return prop;
	}

	/**
	 * 读取刷新配置文件参数
	 */
	public static void refreshProps() {
		// Every key read here must be present: getProperty returns null for a missing key and
		// toString then throws NullPointerException, leaving the fields above it updated and the
		// rest unchanged.
		DRIVER_CLASS_NAME_TEST = prop.getProperty("DriverClassNameTest").toString();
		DRIVER_CONN_URL_TEST = prop.getProperty("DriverConnUrlTest").toString();
		DB_USERNAME_TEST = prop.getProperty("DBUsernameTest").toString();
		DB_PASSWORD_TEST = prop.getProperty("DBPasswordTest").toString();
		DB_TYPE = prop.getProperty("DBType").toString();

		DRIVER_CLASS_NAME_VERIFY = prop.getProperty("DriverClassNameVerify").toString();
		DRIVER_CONN_URL_VERIFY = prop.getProperty("DriverConnUrlVerify").toString();
		DB_USERNAME_VERIFY = prop.getProperty("DBUsernameVerify").toString();
		DB_PASSWORD_VERIFY = prop.getProperty("DBPasswordVerify").toString();

		SIMU_INTERFACE_NAMES = prop.getProperty("SimuInterfaceNames").toString();
		SIMU_METHOD_NAMES = prop.getProperty("SimuMethodNames").toString();
		SIMU_EXECUTE_COUNT = prop.getProperty("SimuExecuteCount").toString();
		SIMU_THREAD_COUNT = prop.getProperty("SimuThreadCount").toString();
		SIMU_THINK_TIME = prop.getProperty("SimuThinkTime").toString();
		SIMU_INTERFACE_PARAMS = prop.getProperty("SimuInterfaceParams").toString();

	}

	
	public static String getPath() throws Exception {
		if (baseDir == null) {
			// Starts from the location Platform was loaded from, a jar file or a classes
			// directory; spaces are escaped as %20 so the string parses as a URI.
			URL location = Platform.class.getProtectionDomain().getCodeSource().getLocation();
			URI locationURI = new URI(location.toString().replaceAll(" ", "%20"));
			File locationFile = new File(locationURI);
			String dirPath = locationFile.getCanonicalPath();
			// search parents for the WEB-INF directory
			while (locationFile != null && (locationFile.isFile() || !"WEB-INF".equalsIgnoreCase((locationFile.getName())))) {
				locationFile = locationFile.getParentFile();
			}
			// For /app/WEB-INF/classes the walk stops at WEB-INF and the result is /app/; if no
			// WEB-INF directory is found the loop ends at null and the starting location's
			// canonical path is used.
			if (locationFile != null) {
				File baseFile = locationFile.getParentFile();

				if (baseFile != null) {
					dirPath = baseFile.getCanonicalPath();
				}
			}
			baseDir = dirPath + File.separator;
		}
		return baseDir;
	}

	/**
	 * 读取驱动属性文件
	 */
	private static void openProperties() throws FileNotFoundException, IOException {
		String path = null;
		prop = new Properties();
		try {
			// path only feeds the error message; both files are opened relative to the working
			// directory.
			path = getPath();
			// Both files load into the same Properties, so a key in both takes the
			// log4j.properties value; if the first load fails, the second is skipped and log4j is
			// left unconfigured.
			prop.load(new FileInputStream("autoTest/conf" + File.separator + "sqlproxyDriver.properties"));
			prop.load(new FileInputStream("autoTest/conf" + File.separator + "log4j.properties"));
			PropertyConfigurator.configure(prop);// 以文件形式配置log4j

		} catch (Exception e) {
			System.out.printf("打开配置文件%s失败！\n", path + "conf" + File.separator + "sqlproxyDriver.properties");
		}
	}

	/**
	 * 读取驱动参数
	 * 
	 * @param p_propName
	 *            配置参数名称
	 * @return 配置文件中读取的参数值
	 */
	public String getConfigValue(String p_propName) {
		// Returns null for a missing key; prop is static, so every instance reads the same values.
		return prop.getProperty(p_propName);
	}

	public static String printStack(Exception e) {
		// An exception with message x and two frames yields a line "Exception info: x" followed by
		// each frame on its own tab-indented line; a null message prints as null.
		String stack = "\n\tException info: " + e.getMessage();
		for (int i = 0; i < e.getStackTrace().length; ++i)
			stack += "\n\t" + e.getStackTrace()[i].toString();
		return stack;
	}
}

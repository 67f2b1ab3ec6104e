import com.lanrolin.directory.delegate.DirectoryServicesDelegate;
import com.lanrolin.directory.entity.DirectoryUserTO;
import com.lanrolin.directory.entity.Login;

/**
 * Example caller of DirectoryServicesDelegate: a uid and a password authenticate the user, a uid
 * alone looks the user up.
 */
public class DirectoryClient {
    public static void main(String[] args) {
        DirectoryServicesDelegate delegate = new DirectoryServicesDelegate();
        try {
            // Two or more arguments authenticate with the first two, and one argument only looks
            // the user up. With none, args[0] throws and the catch prints just the exception's
            // simple name.
            DirectoryUserTO user = args.length > 1 ? delegate.authenticate(new Login(args[0], args[1]))
                    : delegate.getDirectoryUser(args[0]);
            System.out.println("uid: " + user.getUid() + ", name: " + user.getName() + ", mail: " + user.getMail());
        } catch (Exception e) {
            System.out.println(e.getClass().getSimpleName());
        }
    }
}

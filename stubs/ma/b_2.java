// Stand-in for R8-renamed com.permissionx.guolindev.PermissionX with the request chain the project
// calls; each step hands on to the served PermissionX: b = init(Fragment), then b = permissions,
// then h = request.
package ma;

import androidx.fragment.app.Fragment;

import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.PermissionBuilder;

public final class b_2 {
    private b_2() {}

    public static Mediator b(Fragment fragment) {
        return new Mediator(PermissionX.init(fragment));
    }

    public static final class Mediator {
        private final PermissionMediator mediator;

        Mediator(PermissionMediator mediator) {
            this.mediator = mediator;
        }

        public Builder b(String... permissions) {
            return new Builder(mediator.permissions(permissions));
        }
    }

    public static final class Builder {
        private final PermissionBuilder builder;

        Builder(PermissionBuilder builder) {
            this.builder = builder;
        }

        public void h(RequestCallback callback) {
            builder.request(callback);
        }
    }
}

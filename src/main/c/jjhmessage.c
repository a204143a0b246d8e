/*
 * jjhmessage: the push client behind com.pellator.JNI. init() connects to service:port over TCP
 * in a background thread and logs in with "LOGIN <loginId>\n"; the link is up once the server
 * answers "OK\n". Then each line the server sends ("<code> <text>\n") is reported through the
 * static JNIMessage.postInfo(code, text). A link that fails or drops is reported as
 * NETWORK_LINK_ERROR (-1).
 */
#include <jni.h>
#include <netdb.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <unistd.h>

#define NETWORK_INFO 1
#define NETWORK_LINK_ERROR (-1)

static JavaVM *vm;
static jclass messagesClass;
static jmethodID postInfo;
static pthread_t worker;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static int inited, connected, sock = -1, stopping;
static char *loginId, *service;
static int port;

static void post(JNIEnv *env, int code, const char *text) {
    jstring info = (*env)->NewStringUTF(env, text);
    (*env)->CallStaticVoidMethod(env, messagesClass, postInfo, (jint) code, info);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
    (*env)->DeleteLocalRef(env, info);
}

static int open_link(void) {
    char portText[16];
    struct addrinfo hints, *found, *a;
    int s = -1;
    memset(&hints, 0, sizeof hints);
    hints.ai_family = AF_UNSPEC;
    hints.ai_socktype = SOCK_STREAM;
    snprintf(portText, sizeof portText, "%d", port);
    if (getaddrinfo(service, portText, &hints, &found) != 0) {
        return -1;
    }
    for (a = found; a != NULL && s < 0; a = a->ai_next) {
        s = socket(a->ai_family, a->ai_socktype, a->ai_protocol);
        if (s >= 0 && connect(s, a->ai_addr, a->ai_addrlen) != 0) {
            close(s);
            s = -1;
        }
    }
    freeaddrinfo(found);
    return s;
}

static void *run(void *unused) {
    JNIEnv *env;
    char line[4096], login[512];
    size_t used = 0;
    (void) unused;
    (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);

    int s = open_link();
    snprintf(login, sizeof login, "LOGIN %s\n", loginId);
    if (s >= 0 && send(s, login, strlen(login), MSG_NOSIGNAL) < 0) {
        close(s);
        s = -1;
    }
    pthread_mutex_lock(&lock);
    if (s >= 0 && stopping) {
        close(s);
        s = -1;
    }
    sock = s;
    pthread_mutex_unlock(&lock);

    if (s < 0) {
        if (!stopping) {
            post(env, NETWORK_LINK_ERROR, "connect failed");
        }
    } else {
        int up = 1;
        while (up) {
            ssize_t n = recv(s, line + used, sizeof line - 1 - used, 0);
            if (n <= 0) {
                break;
            }
            used += (size_t) n;
            line[used] = '\0';
            char *end;
            while ((end = strchr(line, '\n')) != NULL) {
                *end = '\0';
                char *text = strchr(line, ' ');
                pthread_mutex_lock(&lock);
                int loggedIn = connected;
                connected = loggedIn || strcmp(line, "OK") == 0;
                up = connected;
                pthread_mutex_unlock(&lock);
                if (loggedIn) {
                    post(env, atoi(line), text ? text + 1 : "");
                }
                used -= (size_t) (end + 1 - line);
                memmove(line, end + 1, used + 1);
            }
            if (used == sizeof line - 1) {
                used = 0;
            }
        }
        pthread_mutex_lock(&lock);
        connected = 0;
        pthread_mutex_unlock(&lock);
        if (!stopping) {
            post(env, NETWORK_LINK_ERROR, "link dropped");
        }
    }
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

JNIEXPORT void JNICALL Java_com_pellator_JNI_exit(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    if (!inited) {
        pthread_mutex_unlock(&lock);
        return;
    }
    stopping = 1;
    if (sock >= 0) {
        shutdown(sock, SHUT_RDWR);
    }
    pthread_mutex_unlock(&lock);
    pthread_join(worker, NULL);
    pthread_mutex_lock(&lock);
    if (sock >= 0) {
        close(sock);
    }
    sock = -1;
    connected = 0;
    inited = 0;
    stopping = 0;
    free(loginId);
    free(service);
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL Java_com_pellator_JNI_init(JNIEnv *env, jclass cls, jobject messages,
        jstring jLoginId, jstring jService, jint jPort) {
    Java_com_pellator_JNI_exit(env, cls);
    if (messagesClass == NULL) {
        (*env)->GetJavaVM(env, &vm);
        messagesClass = (*env)->NewGlobalRef(env, (*env)->GetObjectClass(env, messages));
        postInfo = (*env)->GetStaticMethodID(env, messagesClass, "postInfo", "(ILjava/lang/String;)V");
    }
    const char *id = (*env)->GetStringUTFChars(env, jLoginId, NULL);
    const char *host = (*env)->GetStringUTFChars(env, jService, NULL);
    pthread_mutex_lock(&lock);
    loginId = strdup(id);
    service = strdup(host);
    port = jPort;
    inited = pthread_create(&worker, NULL, run, NULL) == 0;
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, jLoginId, id);
    (*env)->ReleaseStringUTFChars(env, jService, host);
    return inited ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_com_pellator_JNI_isInited(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    int value = inited;
    pthread_mutex_unlock(&lock);
    return value;
}

JNIEXPORT jint JNICALL Java_com_pellator_JNI_isConntected(JNIEnv *env, jclass cls) {
    (void) env; (void) cls;
    pthread_mutex_lock(&lock);
    int value = connected;
    pthread_mutex_unlock(&lock);
    return value;
}
